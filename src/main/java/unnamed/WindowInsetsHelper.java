/*
 * Passes window insets to a view's dispatchApplyWindowInsets and returns whatever insets that call
 * gives back.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsHelper {
    public static WindowInsets dispatchInsets(View contentView, WindowInsets windowInsets) {
        return contentView.dispatchApplyWindowInsets(windowInsets);
    }
}
