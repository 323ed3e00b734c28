package unnamed;

import android.view.Surface;

import java.util.concurrent.Executor;

/**
 * An output surface of a camera surface processor. The processor takes the surface with
 * createSurface, giving the listener told when the output should stop being drawn to.
 */
public final class ListenableOutputSurface {
    public final Surface surface;
    public Executor executor;
    public EventConsumer listener;
    public boolean closed;

    public ListenableOutputSurface(Surface surface) {
        this.surface = surface;
    }

    public Surface createSurface(Executor executor, EventConsumer listener) {
        this.executor = executor;
        this.listener = listener;
        return this.surface;
    }

    /** The processor no longer draws to the surface. */
    public void close() {
        this.closed = true;
    }
}
