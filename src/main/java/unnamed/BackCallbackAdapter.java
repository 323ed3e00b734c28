/*
 * Adapts the platform's back-animation callbacks to a BackCallback, wrapping each BackEvent in a
 * new BackEventWrapper. The owner's current field acts as a gate: started, progressed and
 * cancelled events are dropped while it is null.
 */
package unnamed;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

public final class BackCallbackAdapter implements OnBackAnimationCallback {
    public final BackCallback callback;
    public final BackHandler owner;

    public BackCallbackAdapter(BackHandler backHandler, BackCallback backCallback) {
        this.owner = backHandler;
        this.callback = backCallback;
    }

    public final void onBackCancelled() {
        if (this.owner.current != null) {
            this.callback.onBackCancelled();
        }
    }

    /**
     * Invoked skips the current check, so the callback receives it even when the gated events were
     * dropped.
     */
    public final void onBackInvoked() {
        this.callback.onBackInvoked();
    }

    public final void onBackProgressed(BackEvent backEvent) {
        if (this.owner.current != null) {
            this.callback.onBackProgressed(new BackEventWrapper(backEvent));
        }
    }

    public final void onBackStarted(BackEvent backEvent) {
        if (this.owner.current != null) {
            this.callback.onBackStarted(new BackEventWrapper(backEvent));
        }
    }
}
