package unnamed;

import android.content.Context;

/**
 * The version of a named module bundled with the app (0 when there is none).
 */
public interface RemoteVersionSource {
    int findType(Context context, String name);
}
