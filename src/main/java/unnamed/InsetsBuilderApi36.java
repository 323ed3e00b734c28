package unnamed;

import androidx.core.view.WindowInsetsCompat;

/** The insets builder for API 36 devices. */
public final class InsetsBuilderApi36 extends InsetsBuilder {
    public InsetsBuilderApi36(WindowInsetsCompat start) {
        super(start);
    }
}
