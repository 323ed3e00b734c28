package unnamed;

import android.content.res.Resources;

/** Resources put over a context's own (same assets, metrics and configuration) by a wrapping context. */
public class WrappedResources extends Resources {
    public final Resources base;

    public WrappedResources(Resources base) {
        super(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration());
        this.base = base;
    }
}
