/*
 * Waits for the create lifecycle event and then hands the owner's platform back-invoked dispatcher
 * to the back-press registry. All other events are ignored, so the dispatcher is attached once per
 * create event.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

public final class BackCallbackRegistrar implements StreamCallbackListener {
    public final BackPressDispatcher registry;
    public final EventSource owner;

    public BackCallbackRegistrar(BackPressDispatcher callback2, EventSource eventSource) {
        this.registry = callback2;
        this.owner = eventSource;
    }

    @Override // unnamed.StreamCallbackListener
    public final void onEvent(ComponentOwner componentOwner, LifecycleEvent lifecycleEvent) {
        if (lifecycleEvent == LifecycleEvent.ON_CREATE) {
            EventSource eventSource = this.owner;
            OnBackInvokedDispatcher onBackInvokedDispatcher = eventSource.getOnBackInvokedDispatcher();
            // getClass() works as a null check: a null dispatcher throws NullPointerException
            // here, before the registry ever sees it.
            onBackInvokedDispatcher.getClass();
            this.registry.attachDispatcher(onBackInvokedDispatcher);
        }
    }
}
