/*
 * Resolves resource names to int results for a given Context.
 */
package unnamed;

import android.content.Context;

public interface ResourceResolver {
    int findIdentifier(Context context, String name, boolean inLauncherOrOwn);
    int findType(Context context, String name);
}
