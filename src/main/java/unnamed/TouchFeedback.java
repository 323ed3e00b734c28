package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Press feedback for chips and buttons drawn without a ripple: the view shrinks slightly while
 * pressed. Clicks still reach the view's click listener.
 */
public final class TouchFeedback {
    private TouchFeedback() {
    }

    public static void apply(View view) {
        view.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    v.animate().scaleX(0.94f).scaleY(0.94f).setDuration(80L).start();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    v.animate().scaleX(1.0f).scaleY(1.0f).setDuration(120L).start();
                    break;
                default:
                    break;
            }
            return false;
        });
    }
}
