package unnamed;

import android.view.View;

/** Applies a view's window insets (as padding or margins) and returns the insets to pass on. */
public interface InsetsApplier {
    InsetsSnapshot onApplyWindowInsets(View v, InsetsSnapshot insets);
}
