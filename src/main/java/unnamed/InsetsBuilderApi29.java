package unnamed;

import androidx.core.view.WindowInsetsCompat;

/** The insets builder for API 29 devices. */
public final class InsetsBuilderApi29 extends InsetsBuilder {
    public InsetsBuilderApi29(WindowInsetsCompat start) {
        super(start);
    }
}
