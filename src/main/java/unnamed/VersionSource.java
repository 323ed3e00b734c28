package unnamed;

import android.content.Context;

/**
 * The version of a named module available from outside the app (0 when there is none).
 */
public interface VersionSource {
    int findIdentifier(Context context, String name, boolean inLauncherOrOwn);
}
