/*
 * Static pass-throughs to the View accessibility accessors for screen-reader focus, pane title and
 * heading flag. These View methods exist only from API 28, so callers must check the device level
 * before calling them.
 */
package unnamed;

import android.view.View;

/** The accessibility properties of a view added in API 28. */
public final class ViewApi28 {
    private ViewApi28() {
    }

    public static boolean isScreenReaderFocusable(View view) {
        return view.isScreenReaderFocusable();
    }

    public static void setScreenReaderFocusable(View view, boolean focusable) {
        view.setScreenReaderFocusable(focusable);
    }

    public static CharSequence getPaneTitle(View view) {
        return view.getAccessibilityPaneTitle();
    }

    public static void setPaneTitle(View view, CharSequence title) {
        view.setAccessibilityPaneTitle(title);
    }

    public static boolean isHeading(View view) {
        return view.isAccessibilityHeading();
    }

    public static void setHeading(View view, boolean heading) {
        view.setAccessibilityHeading(heading);
    }
}
