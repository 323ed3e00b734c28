package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsHelper2 {
    /**
     * Returns null when the view has no root window insets, for example while it is detached.
     * Callers must handle that.
     */
    public static WindowInsetsWrapper applyRootWindowInsets(View view) {
        WindowInsets rootWindowInsets = view.getRootWindowInsets();
        if (rootWindowInsets == null) {
            return null;
        }
        WindowInsetsWrapper insets = WindowInsetsWrapper.fromWindowInsets(rootWindowInsets, null);
        InsetsHolder insetsHolder = insets.holder;
        // The holder gets the insets first, then the root view, then attachRoot and finish, in
        // this order.
        insetsHolder.setWindowInsets(insets);
        View rootView = view.getRootView();
        insetsHolder.setRootView(rootView);
        insetsHolder.attachRoot(rootView);
        insetsHolder.finish();
        return insets;
    }
}
