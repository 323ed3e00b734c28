package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Applies a view's window insets (as padding or margins) and returns the insets to pass on. */
public interface InsetsApplier extends OnApplyWindowInsetsListener {
    InsetsSnapshot onApplyWindowInsets(View v, InsetsSnapshot insets);

    /** As a view's insets listener: the insets go through {@link #onApplyWindowInsets(View, InsetsSnapshot)}. */
    @Override
    default WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        return onApplyWindowInsets(v, new InsetsSnapshot(insets)).impl;
    }
}
