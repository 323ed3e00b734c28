/*
 * Deferrable surface with two sources chosen by constructor: an existing Surface (mode 0) or a
 * SurfaceRequest (mode 1).
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import android.util.Size;
import android.view.Surface;

public final class SurfaceOutputRequest extends DeferrableSurface {
    public final int mode;
    public final Object source;

    public SurfaceOutputRequest(Surface surface, Size size, int i) {
        super(i, size);
        this.mode = 0;
        this.source = surface;
    }

    @Override // unnamed.DeferrableSurface
    public final ListenableFuture getSurfaceFuture() {
        int i = this.mode;
        Object obj = this.source;
        // Mode 0 wraps the stored Surface in an already-completed future. Any other mode returns
        // the request's own surfaceFuture, which may still be pending.
        switch (i) {
            case 0:
                return Results.immediate((Surface) obj);
            default:
                return ((SurfaceRequest) obj).surfaceFuture;
        }
    }

    public SurfaceOutputRequest(SurfaceRequest surfaceRequest, Size size) {
        super(34, size);
        this.mode = 1;
        this.source = surfaceRequest;
    }
}
