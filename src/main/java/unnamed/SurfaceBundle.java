package unnamed;

import java.util.List;

/** The surfaces a processing node feeds: the primary, an extra one and, for two outputs, a secondary. */
public final class SurfaceBundle {
    public final List<DeferrableSurface> surfaces;
    public DeferrableSurface primarySurface;
    public DeferrableSurface extraSurface;
    public DeferrableSurface secondarySurface;

    public SurfaceBundle(List<DeferrableSurface> surfaces) {
        this.surfaces = surfaces;
        this.primarySurface = surfaces.isEmpty() ? null : surfaces.get(0);
        this.secondarySurface = surfaces.size() > 1 ? surfaces.get(1) : null;
    }
}
