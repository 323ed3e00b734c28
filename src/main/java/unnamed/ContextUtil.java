package unnamed;

import android.content.Context;

/**
 * Context helpers.
 */
public final class ContextUtil {
    private ContextUtil() {
    }

    /** The application context, or context itself when it has none (as in some tests). */
    public static Context resolve(Context context) {
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }
}
