package unnamed;

import androidx.core.view.WindowInsetsCompat;

/** The insets builder for API 34 devices. */
public final class InsetsBuilderApi34 extends InsetsBuilder {
    public InsetsBuilderApi34(WindowInsetsCompat start) {
        super(start);
    }
}
