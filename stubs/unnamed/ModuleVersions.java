package unnamed;

import android.content.Context;

/**
 * Stands in for Google Play services' dynamic-module version lookup. No Play services and no
 * dynamic module exist here, so every module has version 0 (not available), locally and remotely.
 */
public final class ModuleVersions {
    private ModuleVersions() {
    }

    /** Version of the named module offered by Play services; 0 when it has none. */
    public static int findIdentifier(Context context, String moduleId, boolean forceStaging) {
        return 0;
    }

    /** Version of the named module bundled with the app; 0 when it has none. */
    public static int findType(Context context, String moduleId) {
        return 0;
    }
}
