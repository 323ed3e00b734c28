package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import java.util.Map;

/**
 * Shared view updates of the live gift panel.
 */
public final class GiftUi {
    private GiftUi() {
    }

    /**
     * Shows the gift combo count as "x3" on the label, on the UI thread; a count of 0 hides it. A
     * rise pops the label: it starts at 1.4 times its size and shrinks back over 200 ms.
     */
    public static void animateCount(TextView label, IntHolder counter, Activity activity, boolean increased) {
        activity.runOnUiThread(() -> {
            int count = counter.value;
            if (count <= 0) {
                label.setVisibility(View.GONE);
                return;
            }
            label.setText("x" + count);
            label.setVisibility(View.VISIBLE);
            if (increased) {
                label.setScaleX(1.4f);
                label.setScaleY(1.4f);
                label.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200L).start();
            }
        });
    }

    /** Shows the viewer's credits held in state ("1,200 credits"); "… credits" while unknown (null). */
    public static void setCreditsText(TextView view, ObjectRef state) {
        Integer credits = (Integer) state.element;
        view.setText(credits != null ? DisplayUtils.formatCredits(credits.intValue()) : "… credits");
    }

    /**
     * Restyles the card of gift (looked up by id in cards): the selected gift gets a tinted,
     * outlined background in its own colour, any other gift a plain one. A gift without a card is
     * left alone.
     */
    public static void updateGiftSelection(Map cards, ObjectRef selected, Context context, LiveGift gift) {
        View card = (View) cards.get(gift.id);
        if (card == null) {
            return;
        }
        LiveGift current = (LiveGift) selected.element;
        boolean isSelected = current != null && current.id.equals(gift.id);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(Dimens.dpToPx(context, 12));
        if (isSelected) {
            // The gift's colour at about 20% opacity, outlined in the full colour.
            background.setColor((gift.color & 0x00FFFFFF) | 0x33000000);
            background.setStroke(Dimens.dpToPx(context, 2), gift.color | 0xFF000000);
        } else {
            background.setColor(0x14FFFFFF);
        }
        card.setBackground(background);
    }

    /**
     * Brings the send button and status line in line with the picked gift: no gift, no @handle,
     * a send in progress or too few credits (when known) disable the button, with the reason on the
     * status line.
     */
    public static void refreshSelection(ObjectRef giftRef, TextView status, BooleanRef sending, ObjectRef balanceRef,
            TextView sendButton, String handle) {
        LiveGift gift = (LiveGift) giftRef.element;
        if (gift == null) {
            sendButton.setEnabled(false);
            sendButton.setText("Pick a gift");
            status.setText("");
            return;
        }
        Integer balance = (Integer) balanceRef.element;
        String reason;
        if (handle == null || handle.isEmpty()) {
            reason = "Claim your @handle to send gifts.";
        } else if (sending.element) {
            reason = "Sending…";
        } else if (balance != null && balance.intValue() < gift.coins) {
            reason = "Not enough credits.";
        } else {
            reason = "";
        }
        sendButton.setEnabled(reason.isEmpty());
        sendButton.setText("Send " + gift.name + " · " + DisplayUtils.formatCoins(gift.coins));
        status.setText(reason);
    }

    /** The chat line announcing a sent gift: "sent 🌹 Rose", with " x3" for a combo of three. */
    public static String createGiftMessage(LiveGift gift, int count) {
        return "sent " + gift.emoji + " " + gift.name + (count > 1 ? " x" + count : "");
    }
}
