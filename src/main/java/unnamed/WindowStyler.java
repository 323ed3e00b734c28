/*
 * Styles a window by passing its current layout parameters to SpanFactory.adjustAttributes.
 */
package unnamed;

import android.view.Window;
import android.view.WindowManager;

/**
 * Window styling helper
 */
public class WindowStyler extends BaseWindowStyler {
    @Override
    public void apply(Window window) {
        WindowManager.LayoutParams lp = window.getAttributes();
        SpanFactory.adjustAttributes(lp);
    }
}
