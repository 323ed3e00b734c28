package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Hands touches to the target's gesture handling; kind 1 is a post page (PollPostViewHolder),
 * whose gesture detector turns them into taps, double taps and long presses.
 */
public final class TouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (kind == 1) {
            return ((PollPostViewHolder) target).gestureDetector.onTouchEvent(event);
        }
        return false;
    }
}
