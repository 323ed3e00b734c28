package unnamed;

import androidx.core.view.WindowInsetsCompat;

/** A view's window insets as the app's inset listeners (InsetsApplier) get them: impl holds them. */
public final class InsetsSnapshot {
    public final WindowInsetsCompat impl;

    public InsetsSnapshot(WindowInsetsCompat impl) {
        this.impl = impl;
    }
}
