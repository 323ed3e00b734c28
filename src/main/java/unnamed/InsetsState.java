package unnamed;

import androidx.core.view.WindowInsetsCompat;

/** The window insets at one step of an insets animation. */
public class InsetsState extends WindowInsetsCompat {
    public InsetsState(WindowInsetsCompat insets) {
        super(insets);
    }
}
