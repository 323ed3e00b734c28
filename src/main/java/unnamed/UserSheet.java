package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

/**
 * The gift sheet of a post: the recipient's avatar and handle, the viewer's credits, the gift
 * catalogue in rows of four and a send button. A send goes to the post's gift endpoint
 * (DispatchTask3 kind 8) and its reply is applied by GiftStatusUpdater, which runs onSent after a
 * gift went through.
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

    public static void show(Activity activity, String recipientName, PostIdKey target, String avatarUrl, Action2 onSent) {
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
            if (gift == null || sending.element) {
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
            ApiClient.EXECUTOR.execute(new DispatchTask3(gift.id, key, updater, target.postId));
        });

        TvApi.executor.execute(() -> {
            GiftCatalog loaded = GiftCatalogParser.fetch();
            TvApi.mainHandler.post(() -> {
                if (!sheet.isShowing()) {
                    return;
                }
                container.removeAllViews();
                if (loaded == null || loaded.gifts.isEmpty()) {
                    loading.setText(loaded == null ? "Couldn't load gifts — check your connection." : "No gifts right now.");
                    container.addView(loading);
                    return;
                }
                credits.element = loaded.balance;
                countView.setText(loaded.balance != null ? DisplayUtils.formatCount(loaded.balance.intValue()) : "…");
                Iterator rows = ListUtils.chunked(loaded.gifts, 4).iterator();
                while (rows.hasNext()) {
                    List row = (List) rows.next();
                    LinearLayout rowView = new LinearLayout(activity);
                    rowView.setOrientation(LinearLayout.HORIZONTAL);
                    for (Object item : row) {
                        LiveGift gift = (LiveGift) item;
                        rowView.addView(giftCard(activity, gift, cards, selection, button, sending, credits, status, recipientName),
                                new LinearLayout.LayoutParams(0, -2, 1f));
                    }
                    for (int i = row.size(); i < 4; i++) {
                        rowView.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1f));
                    }
                    container.addView(rowView);
                }
                GiftStatusHelper.showPending(selection, button, sending, credits, status, recipientName);
            });
        });

        sheet.setContentView(root);
        sheet.show();
    }

    /** One gift card: emoji, name and price; a tap selects it (and restyles the previous pick). */
    private static View giftCard(Activity activity, LiveGift gift, LinkedHashMap cards, ObjectRef selection, TextView button,
            BooleanRef sending, ObjectRef credits, TextView status, String recipientName) {
        LinearLayout card = new LinearLayout(activity);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER);
        int pad = Dimens.dpToPx(activity, 8);
        card.setPadding(pad, pad, pad, pad);
        TextView emoji = new TextView(activity);
        emoji.setText(gift.emoji);
        emoji.setTextSize(28f);
        emoji.setGravity(Gravity.CENTER);
        card.addView(emoji);
        TextView name = new TextView(activity);
        name.setText(gift.name);
        name.setTextColor(-1);
        name.setSingleLine(true);
        name.setGravity(Gravity.CENTER);
        card.addView(name);
        TextView price = new TextView(activity);
        price.setText(DisplayUtils.formatCredits(gift.coins));
        price.setTextColor(0xB3FFFFFF);
        price.setGravity(Gravity.CENTER);
        card.addView(price);
        cards.put(gift.id, card);
        GiftUi.updateGiftSelection(cards, selection, activity, gift);
        card.setOnClickListener(v -> {
            LiveGift previous = (LiveGift) selection.element;
            selection.element = gift;
            if (previous != null) {
                GiftUi.updateGiftSelection(cards, selection, activity, previous);
            }
            GiftUi.updateGiftSelection(cards, selection, activity, gift);
            GiftStatusHelper.showPending(selection, button, sending, credits, status, recipientName);
        });
        return card;
    }
}
