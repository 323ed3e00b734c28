package unnamed;

import androidx.core.view.WindowInsetsCompat;

/** The insets builder for API 30 devices. */
public final class InsetsBuilderApi30 extends InsetsBuilder {
    public InsetsBuilderApi30(WindowInsetsCompat start) {
        super(start);
    }
}
