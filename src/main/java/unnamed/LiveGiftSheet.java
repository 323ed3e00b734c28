/*
 * Builds a gift sheet whose views are laid out on the calling thread, then fetches the catalogue
 * on TvApi.executor and hands the result back through TvApi.mainHandler. A null catalogue puts an
 * error in the empty label; otherwise the renderer gets the balance and gifts.
 */
package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

/**
 * The Live viewer's gift picker: loads the gift catalogue and the viewer's credits, then
 * GiftListRenderer fills the sheet; its send button sends the picked gift to the Live.
 */
public final class LiveGiftSheet {
    private LiveGiftSheet() {
    }

    public static void show(Activity activity, LiveMetadata live) {
        BottomSheetDialog sheet = new BottomSheetDialog(activity);
        LinearLayout root = UserSheet.sheetRoot(activity);
        TextView title = new TextView(activity);
        title.setTextColor(-1);
        title.setTextSize(16f);
        title.setTypeface(FontDefaults.bold);
        root.addView(title);
        LinearLayout gifts = new LinearLayout(activity);
        TextView empty = UserSheet.addGiftList(activity, root, gifts);
        TextView send = UserSheet.addSendButton(activity, root);
        send.setText("Send");
        // One credits holder goes to both setCreditsText and the renderer, so they share it.
        ObjectRef credits = new ObjectRef();
        GiftUi.setCreditsText(title, credits);
        GiftListRenderer renderer = new GiftListRenderer(credits, title, gifts, empty, send, sheet, activity,
                new IntHolder(), TvApi.mainHandler, live);

        // The fetch runs off the caller's thread, and its result is posted back before any view is
        // touched.
        TvApi.executor.execute(() -> {
            GiftCatalog loaded = GiftCatalogParser.fetch();
            TvApi.mainHandler.post(() -> {
                // A sheet dismissed before the fetch returns is left unchanged.
                if (!sheet.isShowing()) {
                    return;
                }
                if (loaded == null) {
                    empty.setText("Couldn't load gifts — check your connection.");
                    return;
                }
                // The gifts are copied into a new ArrayList before the renderer gets them.
                renderer.invoke(new GiftPayload(loaded.balance, new ArrayList(loaded.gifts)));
            });
        });
        sheet.setContentView(root);
        sheet.show();
    }
}
