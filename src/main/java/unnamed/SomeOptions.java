package unnamed;

import android.view.View;

/** The views of one option row, as OptionsHolder holds them: the row's root view. */
public final class SomeOptions {
    public final View root;

    public SomeOptions(View root) {
        this.root = root;
    }
}
