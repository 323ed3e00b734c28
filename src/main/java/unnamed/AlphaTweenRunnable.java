package unnamed;

import android.os.SystemClock;
import android.view.View;

/**
 * Fades a view's alpha from one value to another over a duration, one animation frame at a time
 * (for when view property animators are off), then runs the end action once, if any.
 */
public final class AlphaTweenRunnable implements Runnable {
    public final long startMs;
    public final long durationMs;
    public final View view;
    public final float from;
    public final float to;
    public final Runnable endAction;

    public AlphaTweenRunnable(long startMs, long durationMs, View view, float from, float to, Runnable endAction) {
        this.startMs = startMs;
        this.durationMs = durationMs;
        this.view = view;
        this.from = from;
        this.to = to;
        this.endAction = endAction;
    }

    @Override
    public void run() {
        float t = durationMs <= 0 ? 1f : Math.min(1f, (SystemClock.uptimeMillis() - startMs) / (float) durationMs);
        view.setAlpha(from + (to - from) * t);
        if (t < 1f) {
            view.postOnAnimation(this);
        } else if (endAction != null) {
            endAction.run();
        }
    }
}
