package unnamed;

import android.window.SurfaceSyncGroup;

/**
 * The surface sync group a player view's surface is joined to during a resize, so the new
 * surface size and the next frame appear together (API 34+).
 */
public final class SyncHolder {
    public SurfaceSyncGroup syncGroup;
}
