/*
 * Passes a context and settings straight to BaseFactory and adds nothing.
 */
package unnamed;

import android.content.Context;

public final class ContextAwareFactory extends BaseFactory {
    public ContextAwareFactory(Context context, Settings settings) {
        super(context, settings);
    }
}
