package unnamed;

import androidx.core.view.WindowInsetsCompat;

/** The insets builder for API 35 devices. */
public final class InsetsBuilderApi35 extends InsetsBuilder {
    public InsetsBuilderApi35(WindowInsetsCompat start) {
        super(start);
    }
}
