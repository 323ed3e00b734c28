package unnamed;

import android.window.SurfaceSyncGroup;

/**
 * Makes surface sync groups (API 34+).
 */
public abstract class SurfaceSyncs {
    public static SurfaceSyncGroup create() {
        return new SurfaceSyncGroup("player-surface-sync");
    }
}
