package unnamed;

import android.content.Context;

/** A factory bound to a context and its settings. */
public abstract class BaseFactory {
    public final Context context;
    public final Settings settings;

    protected BaseFactory(Context context, Settings settings) {
        this.context = context;
        this.settings = settings;
    }
}
