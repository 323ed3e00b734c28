package unnamed;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/**
 * Back-press dispatcher of an activity: once attached to the window's back-invoked dispatcher,
 * a back gesture runs the fallback (the activity's own back handling).
 */
public final class BackPressDispatcher {
    public final Runnable fallback;
    public OnBackInvokedDispatcher dispatcher;
    private OnBackInvokedCallback callback;

    public BackPressDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    /** Registers with the window's dispatcher, moving off a previously attached one. */
    public void attachDispatcher(OnBackInvokedDispatcher invokedDispatcher) {
        if (this.dispatcher != null && this.callback != null) {
            this.dispatcher.unregisterOnBackInvokedCallback(this.callback);
        }
        this.dispatcher = invokedDispatcher;
        this.callback = this::onBackPressed;
        invokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, this.callback);
    }

    public void onBackPressed() {
        if (fallback != null) {
            fallback.run();
        }
    }
}
