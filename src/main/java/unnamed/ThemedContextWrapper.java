/*
 * Abstract ContextWrapper whose constructor passes a null base context; its static check returns
 * early when a context's resources are already WrappedResources.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

public abstract class ThemedContextWrapper extends ContextWrapper {
    public static final Object placeholder = null;

    protected ThemedContextWrapper() {
        super(null);
    }

    public static void checkResources(Context context) {
        if (context.getResources() instanceof WrappedResources) {
            return;
        }
        context.getResources();
        int flags = ResourceConfig.flags;
    }

}
