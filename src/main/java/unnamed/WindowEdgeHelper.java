package unnamed;

import android.os.Build;
import android.view.Window;

/** Lets content show through the system bars: no contrast scrim is forced on them (API 29+). */
public final class WindowEdgeHelper {
    private WindowEdgeHelper() {
    }

    public static void enableEdgeToEdge(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.setStatusBarContrastEnforced(false);
            window.setNavigationBarContrastEnforced(false);
        }
    }
}
