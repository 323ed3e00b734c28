package unnamed;

import java.util.List;

/** An output of a capture session: its surface, surfaces sharing it, mirroring, group and range. */
public final class SurfaceOutputConfig {
    public final DeferrableSurface surface;
    public final List<DeferrableSurface> sharedSurfaces;
    public final int mirrorMode;
    public final int surfaceGroupId;
    public final DynamicRangeProfile dynamicRange;

    public SurfaceOutputConfig(DeferrableSurface surface, List<DeferrableSurface> sharedSurfaces, int mirrorMode,
            int surfaceGroupId, DynamicRangeProfile dynamicRange) {
        this.surface = surface;
        this.sharedSurfaces = sharedSurfaces;
        this.mirrorMode = mirrorMode;
        this.surfaceGroupId = surfaceGroupId;
        this.dynamicRange = dynamicRange;
    }
}
