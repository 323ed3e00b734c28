/*
 * Defines a deferrable surface that passes an integer and a size to its parent constructor. Its
 * surface future is always SurfaceResults.DEFAULT.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import android.util.Size;

public final class SizedSurfaceConfig extends DeferrableSurface {
    @Override
    public final ListenableFuture getSurfaceFuture() {
        return SurfaceResults.DEFAULT;
    }

    public SizedSurfaceConfig(int i, Size size) {
        // Both values go unchanged to the DeferrableSurface constructor.
        super(i, size);
    }
}
