package unnamed;

import android.content.Context;

/**
 * The module a component graph is built with: it supplies the application context.
 */
public final class GraphModule {
    public final Context context;

    public GraphModule(Context context) {
        this.context = context;
    }
}
