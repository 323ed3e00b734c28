/*
 * Listener told of a lifecycle event together with the component owner it came from.
 */
package unnamed;

public interface StreamCallbackListener extends StreamListenerBase {
    void onEvent(ComponentOwner componentOwner, LifecycleEvent lifecycleEvent);
}
