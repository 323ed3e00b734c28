package unnamed;

import android.view.Window;

import androidx.core.view.WindowCompat;

/** Whether a window's decor view fits its content inside the system bars. */
public final class WindowFitHelper {
    private WindowFitHelper() {
    }

    public static void setFitSystemWindows(Window window, boolean fit) {
        WindowCompat.setDecorFitsSystemWindows(window, fit);
    }
}
