package unnamed;

import android.view.Surface;

import com.google.common.util.concurrent.ListenableFuture;

/** A surface a capture session's output goes to; it may be provided after the session is set up. */
public class CaptureOutputSurface {
    /** Done with the surface once it is provided. */
    public final ListenableFuture<Surface> surface;

    public CaptureOutputSurface(ListenableFuture<Surface> surface) {
        this.surface = surface;
    }
}
