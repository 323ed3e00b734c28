package unnamed;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/** Builds window insets from a start, type by type (the subclasses name the API level it is for). */
public class InsetsBuilder {
    public final WindowInsetsCompat.Builder builder;

    public InsetsBuilder(WindowInsetsCompat start) {
        this.builder = new WindowInsetsCompat.Builder(start);
    }

    public void setInsets(int type, Insets insets) {
        builder.setInsets(type, insets);
    }

    public WindowInsetsCompat build() {
        return builder.build();
    }
}
