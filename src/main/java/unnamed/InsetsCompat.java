package unnamed;

import androidx.core.view.WindowInsetsCompat;

/** Window insets as the app passes them around (InsetsTransformer hands back the ones to use). */
public final class InsetsCompat extends WindowInsetsCompat {
    public InsetsCompat(WindowInsetsCompat insets) {
        super(insets);
    }
}
