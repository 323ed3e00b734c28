package unnamed;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.CancellationException;

/**
 * A camera's request for a surface of size resolution to draw preview frames into. It is answered
 * once: with a surface (provide), or given up (willNotProvideSurface). cancellation is done once the
 * request is cancelled.
 */
public final class PreviewSurfaceRequest {
    public final Size resolution;
    public final ResolvableFuture cancellation = new ResolvableFuture();
    /** Done with the surface once one is provided. */
    public final ResolvableFuture surface = new ResolvableFuture();
    /** Done once the camera has stopped drawing into the provided surface. */
    public final ResolvableFuture released = new ResolvableFuture();

    public PreviewSurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    /** Gives up providing a surface; true when none was provided yet (the request is then cancelled). */
    public boolean willNotProvideSurface() {
        boolean cancelled = this.surface.setException(new CancellationException("Surface will not be provided"));
        if (cancelled) {
            this.cancellation.set(null);
        }
        return cancelled;
    }

    /** Provides s; false when a surface was provided already or the request was given up. */
    public boolean provide(Surface s) {
        return this.surface.set(s);
    }
}
