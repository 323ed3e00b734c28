package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Links an output edge to its consumer's surface once that surface exists: the result is this
 * link, holding the surface and the two input specs.
 */
public final class SurfaceLinkTask implements AsyncFunction<Object, Object> {
    public final SurfaceEdge edge;
    public final DeferrableSurface source;
    public final int format;
    public final OutputSurfaceSpec primarySpec;
    public final OutputSurfaceSpec secondarySpec;
    /** The consumer's surface, once linked. */
    public Object surface;

    public SurfaceLinkTask(SurfaceEdge edge, DeferrableSurface source, int format, OutputSurfaceSpec primarySpec,
            OutputSurfaceSpec secondarySpec) {
        this.edge = edge;
        this.source = source;
        this.format = format;
        this.primarySpec = primarySpec;
        this.secondarySpec = secondarySpec;
    }

    @Override
    public ListenableFuture<Object> apply(Object surface) {
        if (surface == null) {
            return Futures.immediateFailedFuture(new IllegalStateException("No surface to link"));
        }
        this.surface = surface;
        return Futures.immediateFuture(this);
    }
}
