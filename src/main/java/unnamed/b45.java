package unnamed;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.CancellationException;

/**
 * A camera's request for a surface of size b to draw preview frames into. It is answered once:
 * with a surface (provide), or given up (c). l is done once the request is cancelled.
 */
public final class b45 {
    public final Size b;
    public final pa4 l = new pa4();
    /** Done with the surface once one is provided. */
    public final pa4 surface = new pa4();
    /** Done once the camera has stopped drawing into the provided surface. */
    public final pa4 released = new pa4();

    public b45(Size resolution) {
        this.b = resolution;
    }

    /** Gives up providing a surface; true when none was provided yet (the request is then cancelled). */
    public boolean c() {
        boolean cancelled = this.surface.setException(new CancellationException("Surface will not be provided"));
        if (cancelled) {
            this.l.set(null);
        }
        return cancelled;
    }

    /** Provides s; false when a surface was provided already or the request was given up. */
    public boolean provide(Surface s) {
        return this.surface.set(s);
    }
}
