/*
 * View helpers for finding a slider's content root, mapping int codes to PorterDuff modes and
 * naming severity levels.
 */
package unnamed;

import com.google.android.material.slider.RangeSlider;

import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewUtils {
    public static ViewGroup findRootContent(RangeSlider actionEvent) {
        View rootView = actionEvent.getRootView();
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(android.R.id.content);
        // Prefers the android.R.id.content view. Without it, the root is returned only when it is
        // a ViewGroup other than the slider itself; otherwise the result is null.
        if (viewGroup != null || rootView == actionEvent || !(rootView instanceof ViewGroup)) {
            return viewGroup;
        }
        return (ViewGroup) rootView;
    }

    /**
     * Codes 3, 9, 14, 15 and 16 map to SRC_OVER, SRC_ATOP, MULTIPLY, SCREEN and ADD. Code 5 and
     * any unlisted code give SRC_IN.
     */
    public static PorterDuff.Mode toPorterDuffMode(int i) {
        if (i != 3) {
            if (i != 5) {
                if (i == 9) {
                    return PorterDuff.Mode.SRC_ATOP;
                }
                switch (i) {
                    case 14:
                        return PorterDuff.Mode.MULTIPLY;
                    case 15:
                        return PorterDuff.Mode.SCREEN;
                    case 16:
                        return PorterDuff.Mode.ADD;
                }
            }
            return PorterDuff.Mode.SRC_IN;
        }
        return PorterDuff.Mode.SRC_OVER;
    }

    /**
     * 1 gives "warning(1)", 2 gives "fatal(2)", and any other value, such as 7, gives
     * "UNKNOWN(7)".
     */
    public static String severityName(short s) {
        String fatalName = "fatal";
        return (s != 1 ? s != 2 ? "UNKNOWN" : fatalName : "warning") + "(" + s + ")";
    }
}
