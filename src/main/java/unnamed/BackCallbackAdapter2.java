package unnamed;

import android.window.OnBackInvokedCallback;

/**
 * A platform back callback that hands the back press to its target: kind 0 to a PopupHost, which
 * handles it as a back press, any other kind to a BackCallback as an invoked back gesture.
 */
public final class BackCallbackAdapter2 implements OnBackInvokedCallback {
    public final int kind;
    public final Object target;

    public BackCallbackAdapter2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onBackInvoked() {
        if (kind == 0) {
            ((PopupHost) target).onBackPressed();
        } else {
            ((BackCallback) target).onBackInvoked();
        }
    }
}
