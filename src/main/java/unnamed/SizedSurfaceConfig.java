package unnamed;

import android.util.Size;

public final class SizedSurfaceConfig extends BaseSurface {
    /**
     * Every instance reports SurfaceResults.DEFAULT, whatever id and size it was given.
     */
    @Override
    public final ListenableResult getFormat() {
        return SurfaceResults.DEFAULT;
    }

    public SizedSurfaceConfig(int i, Size size) {
        super(i, size);
    }
}
