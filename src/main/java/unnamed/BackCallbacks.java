package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

/** Helpers for registering back-invocation callbacks. */
public abstract class BackCallbacks {

    /**
     * OnBackInvokedDispatcher exists only from API 33, so callers must check the level first.
     */
    public static OnBackInvokedDispatcher getBackDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }
        /** Wraps the host in a callback and registers it with the dispatcher. */
    public static OnBackInvokedCallback register(Object dispatcher, PopupHost onBackPressed) {
        // A null host fails here, before anything is registered.
        Objects.requireNonNull(onBackPressed);
        final var callback = new BackCallbackAdapter2(0, onBackPressed);
        BackApi.registerCallback(((OnBackInvokedDispatcher)dispatcher), callback);
        // Keep this callback; unregister needs the same instance.
        return callback;
    }
    /**
     * Unregisters a callback from the dispatcher.
     *
     * @param callback The value returned by a prior call to {@link #register}.
     * @param dispatcher The {@link OnBackInvokedDispatcher} the callback is removed from.
     */
    public static void unregister(Object dispatcher, Object callback) {
        final OnBackInvokedCallback instance = BackApi.asCallback(callback);
        ((OnBackInvokedDispatcher)dispatcher).unregisterOnBackInvokedCallback(instance);
    }

}
