/*
 * Pairs a source registry and an executor with a target that is held only weakly, so
 * listenerRef.get() may return null once the target has been collected.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public final class WeakListenerHolder {
    public final Executor executor;
    public final WeakReference listenerRef;
    public final CallbackRegistry source;

    public WeakListenerHolder(final CallbackRegistry source, final ListenerTarget target, final Executor executor) {
        this.source = source;
        this.listenerRef = new WeakReference((Object) target);
        this.executor = executor;
    }
}
