package unnamed;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

public abstract class WindowInsetsHelper2 {
    /**
     * Returns null when the view has no root window insets, for example while it is detached.
     * Callers must handle that.
     */
    public static WindowInsetsCompat applyRootWindowInsets(View view) {
        WindowInsets rootWindowInsets = view.getRootWindowInsets();
        if (rootWindowInsets == null) {
            return null;
        }
        // Passing the root view lets the insets take the root's own insets and visibility into
        // account.
        return WindowInsetsCompat.toWindowInsetsCompat(rootWindowInsets, view.getRootView());
    }
}
