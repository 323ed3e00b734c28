package unnamed;

import androidx.core.view.WindowInsetsCompat;

/** The insets builder for devices below API 29. */
public final class InsetsBuilderLegacy extends InsetsBuilder {
    public InsetsBuilderLegacy(WindowInsetsCompat start) {
        super(start);
    }
}
