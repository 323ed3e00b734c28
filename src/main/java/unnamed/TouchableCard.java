package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Opens a popup from a long press on view: after the tap timeout the parent stops intercepting the
 * gesture, after the long-press timeout the popup is shown (showPopup) and the gesture is taken
 * over (longPressSent) until the finger lifts.
 */
public abstract class TouchableCard implements View.OnTouchListener {
    public final View view;
    public boolean longPressSent;
    private Runnable disallowIntercept;
    private Runnable triggerLongPress;

    public TouchableCard(View view) {
        this.view = view;
        view.setLongClickable(true);
    }

    /** Shows the popup; true when it is now showing. */
    public abstract boolean showPopup();

    /** The popup the gesture is handed to. */
    public abstract ShowableMenu getForwarder();

    /** Whether a long press may open the popup now (it opens it). */
    public boolean isLongPressable() {
        return showPopup();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                longPressSent = false;
                if (disallowIntercept == null) {
                    disallowIntercept = new TouchInterceptRunnable(this, 0);
                }
                view.postDelayed(disallowIntercept, ViewConfiguration.getTapTimeout());
                if (triggerLongPress == null) {
                    triggerLongPress = new TouchInterceptRunnable(this, 1);
                }
                view.postDelayed(triggerLongPress, (ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout()) / 2);
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                reset();
                boolean consumed = longPressSent;
                longPressSent = false;
                return consumed;
            default:
                return longPressSent;
        }
    }

    /** Cancels the pending timeouts. */
    public void reset() {
        if (triggerLongPress != null) {
            view.removeCallbacks(triggerLongPress);
        }
        if (disallowIntercept != null) {
            view.removeCallbacks(disallowIntercept);
        }
    }
}
