package unnamed;

import android.view.View;

/** The accessibility properties of a view added in API 30. */
public final class ViewApi30 {
    private ViewApi30() {
    }

    public static CharSequence getStateDescription(View view) {
        return view.getStateDescription();
    }

    public static void setStateDescription(View view, CharSequence description) {
        view.setStateDescription(description);
    }
}
