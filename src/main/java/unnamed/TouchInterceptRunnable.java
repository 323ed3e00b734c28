/*
 * Runnable posted for a touchable card that runs one of two actions picked by kind.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class TouchInterceptRunnable implements Runnable {
    // kind: 0=BlockingIntercept, otherwise LongPress
    public final int kind;
    public final TouchableCard card;

    public TouchInterceptRunnable(TouchableCard card, int kind) {
        this.kind = kind;
        this.card = card;
    }

    @Override
    public void run() {
        switch(this.kind) {
            case 0: {
                ViewParent parent = this.card.view.getParent();
                if (parent != null) {
                    // Stops the parent from intercepting the current gesture; the null check
                    // covers a view that has been detached.
                    parent.requestDisallowInterceptTouchEvent(true);
                }

                return;
            }
            default: {
                this.card.reset();
                View v = this.card.view;
                // Fires only when the view is enabled, is not already long-clickable, and the card
                // allows a long press.
                if (v.isEnabled() && !v.isLongClickable() && this.card.isLongPressable()) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // Builds a synthetic event with action code 3 at the current uptime and feeds
                    // it to the view; recycle returns it to the MotionEvent pool.
                    MotionEvent e = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0F, 0.0F, 0);
                    v.onTouchEvent(e);
                    e.recycle();
                    // Records on the card that the long press has been handled.
                    this.card.longPressSent = true;
                }

            }
        }
    }
}
