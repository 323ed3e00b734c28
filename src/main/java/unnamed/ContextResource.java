package unnamed;

import android.content.Context;

/** A resource created lazily for one application context. */
public final class ContextResource {
    public final Context context;

    public ContextResource(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
