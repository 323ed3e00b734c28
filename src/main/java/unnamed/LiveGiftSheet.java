package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFF16161C);
        int pad = Dimens.dpToPx(activity, 16);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(activity);
        title.setTextColor(-1);
        title.setTextSize(16f);
        title.setTypeface(FontDefaults.bold);
        root.addView(title);
        LinearLayout gifts = new LinearLayout(activity);
        gifts.setOrientation(LinearLayout.VERTICAL);
        TextView empty = new TextView(activity);
        empty.setText("Loading gifts…");
        empty.setTextColor(0x99FFFFFF);
        empty.setGravity(Gravity.CENTER);
        empty.setPadding(0, pad, 0, pad);
        gifts.addView(empty);
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(gifts);
        root.addView(scroll, new LinearLayout.LayoutParams(-1, Dimens.dpToPx(activity, 300)));
        TextView send = new TextView(activity);
        send.setText("Send");
        send.setGravity(Gravity.CENTER);
        send.setTextColor(-1);
        send.setTypeface(FontDefaults.bold);
        send.setBackgroundColor(0xFFE0245E);
        send.setPadding(pad, Dimens.dpToPx(activity, 12), pad, Dimens.dpToPx(activity, 12));
        root.addView(send, new LinearLayout.LayoutParams(-1, -2));
        ObjectRef credits = new ObjectRef();
        GiftUi.setCreditsText(title, credits);
        GiftListRenderer renderer = new GiftListRenderer(credits, title, gifts, empty, send, sheet, activity,
                new IntHolder(), TvApi.mainHandler, live);

        TvApi.executor.execute(() -> {
            GiftCatalog loaded = GiftCatalogParser.fetch();
            TvApi.mainHandler.post(() -> {
                if (!sheet.isShowing()) {
                    return;
                }
                if (loaded == null) {
                    empty.setText("Couldn't load gifts — check your connection.");
                    return;
                }
                renderer.invoke(new GiftPayload(loaded.balance, new ArrayList(loaded.gifts)));
            });
        });
        sheet.setContentView(root);
        sheet.show();
    }
}
