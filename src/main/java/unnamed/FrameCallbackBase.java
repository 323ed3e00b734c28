package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Choreographer;

/**
 * Samples the display's vsync for video frame release: started and stopped with playback, it keeps
 * the last frame time and the frame interval (both Long.MIN_VALUE + 1 while unknown) and re-arms
 * itself when the default display changes.
 */
public abstract class FrameCallbackBase implements DisplayManager.DisplayListener {
    public final Choreographer choreographer;
    public final DisplayManager displayManager;
    public long frameTimeNanos = -9223372036854775807L;
    public long frameIntervalNanos = -9223372036854775807L;

    public FrameCallbackBase(Choreographer choreographer, DisplayManager displayManager) {
        this.choreographer = choreographer;
        this.displayManager = displayManager;
    }

    public abstract void start();

    public abstract void stop();

    @Override
    public void onDisplayAdded(int displayId) {
    }

    @Override
    public void onDisplayRemoved(int displayId) {
    }
}
