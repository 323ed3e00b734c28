package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * The gift sheet's send button and status line while a gift is chosen but not sent.
 */
public final class GiftStatusHelper {
    private GiftStatusHelper() {
    }

    /**
     * The button is shown, and enabled only with a gift chosen and no send running; the status
     * line shows the known credit balance (empty when it is not known).
     */
    public static void showPending(ObjectRef selection, TextView button, BooleanRef sending, ObjectRef credits, TextView status,
            String recipientName) {
        boolean ready = selection.element != null && !sending.element;
        button.setVisibility(View.VISIBLE);
        button.setEnabled(ready);
        button.setAlpha(ready ? 1f : 0.5f);
        button.setText(selection.element != null ? "Send to " + recipientName : "Pick a gift");
        Integer balance = (Integer) credits.element;
        status.setText(balance != null ? "You have " + DisplayUtils.formatCount(balance) + " credits." : "");
        status.setTextColor(0x99ffffff);
    }
}
