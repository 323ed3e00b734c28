package unnamed;

import android.view.View;

/**
 * Holds a view that a later task removes from its parent.
 */
public final class ViewHolderRef {
    public final View view;

    public ViewHolderRef(View view) {
        this.view = view;
    }
}
