/*
 * Fades a view's alpha linearly over a fixed duration measured on the uptime clock. It reposts
 * itself on each animation frame until the fade is done, then notifies the optional listener.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;

public final class AlphaFadeRunnable implements Runnable {
    public final long startTime;
    public final long duration;
    public final View view;
    public final float fromAlpha;
    public final float toAlpha;
    public final Action2 listener;

    public AlphaFadeRunnable(long startTime, long duration, View view, float fromAlpha, float toAlpha, Action2 listener) {
        this.startTime = startTime;
        this.duration = duration;
        this.view = view;
        this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
        this.listener = listener;
    }

    @Override
    public final void run() {
        float elapsed = (float) (SystemClock.uptimeMillis() - this.startTime);
        // Clamped so a late frame lands exactly on toAlpha: 150 ms into a 100 ms fade gives
        // progress 1, not 1.5.
        float progress = MathUtils2.clamp(elapsed / (float) this.duration, 0.0F, 1.0F);

        this.view.setAlpha(this.fromAlpha + (this.toAlpha - this.fromAlpha) * progress);

        if (progress < 1.0F) {
            this.view.postOnAnimation(this);
        } else if (this.listener != null) {
            this.listener.invoke();
        }
    }
}
