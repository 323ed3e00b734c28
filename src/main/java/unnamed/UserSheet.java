package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.LinkedHashMap;
import java.util.UUID;

/**
 * The gift sheet of a post (PostIdKey) or a TV comment (CommentId): the recipient's avatar and
 * handle, the viewer's credits, the gift catalogue (DispatchTask2 kind 25, laid out by PanelFactory)
 * and a send button. A post's send goes to its gift endpoint (DispatchTask3 kind 8) and its reply
 * is applied by GiftStatusUpdater, which runs onSent after a gift went through; the files hold no
 * send request for a TV comment, so there the button sends nothing.
 */
public final class UserSheet {
    private UserSheet() {
    }

    /** The gift sheet's dark, padded column. */
    static LinearLayout sheetRoot(Activity activity) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFF16161C);
        int pad = Dimens.dpToPx(activity, 16);
        root.setPadding(pad, pad, pad, pad);
        return root;
    }

    /** Adds the scrolling gift list (container) to root, showing "Loading gifts…"; returns that label. */
    static TextView addGiftList(Activity activity, LinearLayout root, LinearLayout container) {
        int pad = Dimens.dpToPx(activity, 16);
        container.setOrientation(LinearLayout.VERTICAL);
        TextView loading = new TextView(activity);
        loading.setText("Loading gifts…");
        loading.setTextColor(0x99FFFFFF);
        loading.setGravity(Gravity.CENTER);
        loading.setPadding(0, pad, 0, pad);
        container.addView(loading);
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(container);
        root.addView(scroll, new LinearLayout.LayoutParams(-1, Dimens.dpToPx(activity, 300)));
        return loading;
    }

    /** Adds the full-width send button to root. */
    static TextView addSendButton(Activity activity, LinearLayout root) {
        int pad = Dimens.dpToPx(activity, 16);
        TextView button = new TextView(activity);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(-1);
        button.setTypeface(FontDefaults.bold);
        button.setBackgroundColor(0xFFE0245E);
        button.setPadding(pad, Dimens.dpToPx(activity, 12), pad, Dimens.dpToPx(activity, 12));
        root.addView(button, new LinearLayout.LayoutParams(-1, -2));
        return button;
    }

    public static void show(Activity activity, String recipientName, TelemetryChannels target, String avatarUrl, Action2 onSent) {
        BottomSheetDialog sheet = new BottomSheetDialog(activity);
        LinearLayout root = sheetRoot(activity);

        LinearLayout header = new LinearLayout(activity);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        ImageView avatar = new ImageView(activity);
        FeedPostBinder.loadAvatar(avatar, avatarUrl, null);
        int side = Dimens.dpToPx(activity, 36);
        header.addView(avatar, new LinearLayout.LayoutParams(side, side));
        TextView title = new TextView(activity);
        title.setText("Send a gift to @" + recipientName);
        title.setTextColor(-1);
        title.setTextSize(16f);
        title.setTypeface(FontDefaults.bold);
        title.setPadding(Dimens.dpToPx(activity, 10), 0, 0, 0);
        header.addView(title, new LinearLayout.LayoutParams(0, -2, 1f));
        TextView countView = new TextView(activity);
        countView.setText("…");
        countView.setTextColor(0xB3FFFFFF);
        header.addView(countView);
        root.addView(header);

        LinearLayout container = new LinearLayout(activity);
        TextView loading = addGiftList(activity, root, container);

        TextView status = new TextView(activity);
        status.setTextColor(0x99FFFFFF);
        status.setGravity(Gravity.CENTER);
        root.addView(status, new LinearLayout.LayoutParams(-1, -2));
        TextView button = addSendButton(activity, root);

        ObjectRef selection = new ObjectRef();
        ObjectRef credits = new ObjectRef();
        BooleanRef sending = new BooleanRef();
        LinkedHashMap cards = new LinkedHashMap();
        // One idempotency key per gift, kept until a send goes through, so a retry is not counted twice.
        LinkedHashMap pendingKeys = new LinkedHashMap();
        GiftStatusHelper.showPending(selection, button, sending, credits, status, recipientName);
        button.setOnClickListener(v -> {
            LiveGift gift = (LiveGift) selection.element;
            if (gift == null || sending.element || !(target instanceof PostIdKey)) {
                return;
            }
            sending.element = true;
            GiftStatusHelper.showPending(selection, button, sending, credits, status, recipientName);
            String key = (String) pendingKeys.get(gift.id);
            if (key == null) {
                key = UUID.randomUUID().toString();
                pendingKeys.put(gift.id, key);
            }
            GiftStatusUpdater updater = new GiftStatusUpdater(sending, new ObjectRef(), credits, gift, onSent, status, button,
                    activity, countView, container, selection, pendingKeys, recipientName, target, sheet);
            ApiClient.EXECUTOR.execute(new DispatchTask3(gift.id, key, updater, ((PostIdKey) target).postId));
        });

        TvApi.executor.execute(new DispatchTask2(25, new PanelFactory(sheet, container, loading, credits, new ObjectRef(), countView, activity,
                cards, selection, sending, new ObjectRef(), status, button, recipientName)));

        sheet.setContentView(root);
        sheet.show();
    }
}
