package unnamed;

import android.view.View;

abstract public class TooltipHelper {
    /**
     * View.setTooltipText needs API level 26, so callers must check the version first.
     */
    public static void setTooltip(View view, CharSequence tooltipText) {
        view.setTooltipText(tooltipText);
    }
}
