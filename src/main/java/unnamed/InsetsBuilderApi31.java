package unnamed;

import androidx.core.view.WindowInsetsCompat;

/** The insets builder for API 31 devices. */
public final class InsetsBuilderApi31 extends InsetsBuilder {
    public InsetsBuilderApi31(WindowInsetsCompat start) {
        super(start);
    }
}
