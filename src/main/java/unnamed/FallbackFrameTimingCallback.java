package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Choreographer;
import android.view.Display;

/**
 * Vsync sampler for API levels below 33: a Choreographer frame callback gives the vsync time and
 * the default display's refresh rate gives the vsync interval.
 */
public final class FallbackFrameTimingCallback extends FrameCallbackBase implements Choreographer.FrameCallback {

    public FallbackFrameTimingCallback(Choreographer choreographer, DisplayManager displayManager) {
        super(choreographer, displayManager);
    }

    @Override
    public void start() {
        displayManager.registerDisplayListener(this, Handlers.createHandler(null));
        updateInterval();
        choreographer.postFrameCallback(this);
    }

    @Override
    public void stop() {
        displayManager.unregisterDisplayListener(this);
        choreographer.removeFrameCallback(this);
        this.frameTimeNanos = -9223372036854775807L;
        this.frameIntervalNanos = -9223372036854775807L;
    }

    @Override
    public void onDisplayChanged(int displayId) {
        if (displayId == Display.DEFAULT_DISPLAY) {
            updateInterval();
        }
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        this.frameTimeNanos = frameTimeNanos;
        // Samples again after 500 ms; stop() removes the pending callback.
        choreographer.postFrameCallbackDelayed(this, 500L);
    }

    private void updateInterval() {
        Display display = displayManager.getDisplay(Display.DEFAULT_DISPLAY);
        float refreshRate = display != null ? display.getRefreshRate() : 0.0f;
        this.frameIntervalNanos = refreshRate > 0.0f ? (long) (1.0E9d / refreshRate) : -9223372036854775807L;
    }
}
