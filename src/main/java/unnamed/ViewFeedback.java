package unnamed;

import android.util.TypedValue;
import android.view.View;

/** Touch feedback for small icon buttons: the borderless ripple and a haptic tick on press. */
public final class ViewFeedback {

    private ViewFeedback() {
    }

    public static void enableFeedback(View view) {
        TypedValue value = new TypedValue();
        if (view.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, value, true)) {
            view.setBackgroundResource(value.resourceId);
        }
        view.setHapticFeedbackEnabled(true);
    }
}
