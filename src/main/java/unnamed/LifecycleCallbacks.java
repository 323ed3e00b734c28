/*
 * Lifecycle callbacks with empty defaults; onResume and onStart only null-check their owner,
 * throwing NullPointerException on null.
 */
package unnamed;

public interface LifecycleCallbacks extends LifecycleListener {

    default void onResume(ComponentOwner componentOwner) {
        componentOwner.getClass();
    }

    default void onStart(ComponentOwner componentOwner) {
        componentOwner.getClass();
    }

    default void onDestroy(ComponentOwner componentOwner) {}

    default void onStop(ComponentOwner componentOwner) {}
}
