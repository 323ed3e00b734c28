/*
 * Handles the reply to a gift send made from a bottom sheet, and shares its state with other code
 * through the BooleanRef and ObjectRef holders. It always clears the sending flag first. On
 * success it settles the credit balance, replaces the sheet's contents with a confirmation, and
 * turns the button into a Done button. It then clears the selection and pending map and runs the
 * callback. On failure it hands the shared state to GiftStatusHelper.showPending and then labels
 * the button either as a top-up prompt or as a retry.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.LinkedHashMap;

public final class GiftStatusUpdater implements ResultCallback9 {

    public final BooleanRef sendingFlag;
    public final ObjectRef pendingHolder;
    public final ObjectRef creditsHolder;
    public final LiveGift gift;
    public final Action2 callback;
    public final TextView statusView;
    public final TextView button;
    public final Context context;
    public final TextView countView;
    public final LinearLayout container;
    public final ObjectRef selectionHolder;
    public final LinkedHashMap pendingMap;
    public final String recipientName;
    public final TelemetryChannels target;
    public final BottomSheetDialog listener;

    public GiftStatusUpdater(BooleanRef sendingFlag,
                             ObjectRef pendingHolder,
                             ObjectRef creditsHolder,
                             LiveGift gift,
                             Action2 callback,
                             TextView statusView,
                             TextView button,
                             Context context,
                             TextView countView,
                             LinearLayout container,
                             ObjectRef selectionHolder,
                             LinkedHashMap pendingMap,
                             String recipientName,
                             TelemetryChannels target,
                             BottomSheetDialog listener) {
        this.sendingFlag = sendingFlag;
        this.pendingHolder = pendingHolder;
        this.creditsHolder = creditsHolder;
        this.gift = gift;
        this.callback = callback;
        this.statusView = statusView;
        this.button = button;
        this.context = context;
        this.countView = countView;
        this.container = container;
        this.selectionHolder = selectionHolder;
        this.pendingMap = pendingMap;
        this.recipientName = recipientName;
        this.target = target;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object p1) {
        GiftResult result = (GiftResult) p1;
        // Cleared in both outcomes, so a later send can start once this reply is handled.
        sendingFlag.element = false;
        if (result.success) {
            pendingHolder.element = null;
            Number credits = result.credits;
            if (credits == null) {
                // no balance in the reply: subtract the gift's cost locally, never below 0
                Integer current = (Integer) creditsHolder.element;
                // For example, balance 100 and cost 30 give 70, and balance 10 and cost 30 give
                // -20, which becomes 0. A null balance falls back to the cost itself, so the
                // result is 0.
                int remaining = (current != null ? current.intValue() : gift.coins) - gift.coins;
                credits = remaining < 0 ? 0 : remaining;
            }
            // The balance is written back before the receipt below reads it from the same holder.
            creditsHolder.element = credits;
            countView.setText(DisplayUtils.formatCount(credits.intValue()));

            // Values from the reply win, and the local gift's emoji and name are the fallback.
            String emoji = result.giftEmoji != null ? result.giftEmoji : gift.emoji;
            String name = result.giftName != null ? result.giftName : gift.name;
            // Earlier contents are removed, so only the three confirmation views built below
            // remain in the container.
            container.removeAllViews();

            TextView emojiView = new TextView(context);
            emojiView.setText(emoji);
            emojiView.setTextSize(1, 56f);   // unit 1 = dp
            emojiView.setGravity(Gravity.CENTER);
            emojiView.setIncludeFontPadding(false);
            emojiView.setPadding(0, LiveChatViewsKt.dpToPx(context, 34), 0, 0);
            // Layout params -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            container.addView(emojiView, new LinearLayout.LayoutParams(-1, -2));

            TextView successMsg = new TextView(context);
            successMsg.setText(name + " sent to " + recipientName);
            // -1 is the ARGB int for opaque white.
            successMsg.setTextColor(-1);
            successMsg.setTextSize(15f);
            successMsg.setTypeface(FontDefaults.bold);
            successMsg.setGravity(Gravity.CENTER);
            successMsg.setPadding(0, LiveChatViewsKt.dpToPx(context, 12), 0, 0);
            container.addView(successMsg, new LinearLayout.LayoutParams(-1, -2));

            TextView receipt = new TextView(context);
            String message;
            // The receipt wording depends on the runtime type of target: a comment on the Live TV
            // scroll or a post.
            if (target instanceof CommentId) {
                message = "It's on the Live TV scroll now.";
            } else if (target instanceof PostIdKey) {
                message = "It's on their post now.";
            } else {
                // For any other target type, this returns null instead of Unit, after the
                // confirmation views were already added. The status, the button, the selection and
                // the callback are then left as they were.
                Logger2.unreachable();
                return null;
            }
            Integer furtherCredits = (Integer) creditsHolder.element;
            // A missing balance is shown as 0.
            int credit = furtherCredits != null ? furtherCredits.intValue() : 0;
            receipt.setText(message + " You have " + DisplayUtils.formatCount(credit) + " left.");
            receipt.setTextColor(-1711276033); // 0x99ffffff
            receipt.setTextSize(12.5f);
            receipt.setTypeface(FontDefaults.regular);
            receipt.setGravity(Gravity.CENTER);
            receipt.setPadding(LiveChatViewsKt.dpToPx(context, 8), LiveChatViewsKt.dpToPx(context, 6),
                    LiveChatViewsKt.dpToPx(context, 8), 0);
            container.addView(receipt, new LinearLayout.LayoutParams(-1, -2));

            statusView.setText("Gift sent. Credits can't be refunded.");
            statusView.setTextColor(-2130706433); // 0x80ffffff
            button.setVisibility(View.VISIBLE);
            button.setEnabled(true);
            button.setAlpha(1f);
            button.setText("Done");
            // The Done click hands the bottom sheet to a DialogDismissListener of kind 1.
            button.setOnClickListener(new DialogDismissListener(listener, 1));
            selectionHolder.element = null;
            // The selection and pending entries are cleared before callback runs, so the callback
            // sees them empty.
            pendingMap.clear();
            callback.invoke();
        } else {
            // This runs first, so the status text and button label set below are written after
            // whatever showPending sets.
            GiftStatusHelper.showPending(selectionHolder, button, sendingFlag, creditsHolder, statusView, recipientName);
            if (result.insufficientCredits) {
                String error = result.error;
                // The server's error text wins, and the fixed top-up message is only the fallback.
                statusView.setText(error != null ? error : "Not enough credits — top up on credits-shop.example.");
                statusView.setTextColor(-14741);
                // The label carries the gift's cost, formatted, so the user can compare it with
                // their balance.
                button.setText("Get credits · " + gift.name + " costs " + DisplayUtils.formatCount(gift.coins));
            } else {
                String error = result.error;
                // A failure that is not about credits shows only a toast, while the status view
                // keeps what showPending set.
                BiometricLoginHelper.showToast(context, error != null ? error : "That gift didn't go through — try again.");
                button.setText("Try again · " + gift.name + " · " + DisplayUtils.formatCount(gift.coins));
            }
        }
        return KotlinUnit.INSTANCE;
    }
}
