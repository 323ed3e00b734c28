/*
 * Keeps at most one OnBackInvokedCallback, which wraps a BackCallback, registered with the
 * dispatcher found from a view, and removes it again through the same lookup.
 */
package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public class BackCallbackRegistrar2 {
    public OnBackInvokedCallback callback;

    public void register(BackCallback onBackPressedCallback, View view, boolean isFullscreen) {
        // Repeat calls do nothing while a callback is held; when the view has no dispatcher,
        // nothing is stored, so a later call can retry.
        if (callback == null) {
            OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
            if (dispatcher != null) {
                // Higher priorities are dispatched first, so fullscreen mode puts this callback
                // ahead of ones at the default 0.
                int priority = isFullscreen ? 1000000 : 0;
                callback = createCallback(onBackPressedCallback);
                dispatcher.registerOnBackInvokedCallback(priority, callback);
            }
        }
    }

    public void unregister(View view) {
        if (callback != null) {
            OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
            if (dispatcher != null) {
                dispatcher.unregisterOnBackInvokedCallback(callback);
                // Cleared only after a successful unregister, so register can install a new
                // callback afterwards.
                callback = null;
            }
        }
    }

    public OnBackInvokedCallback createCallback(BackCallback onBackPressedCallback) {
        // requireNonNull throws before callback is assigned in register, so a null argument leaves
        // no callback stored.
        return new BackCallbackAdapter2(1, Objects.requireNonNull(onBackPressedCallback));
    }
}
