package unnamed;

import android.view.View;

/** The views of a container row; root is the row itself. */
public final class ContainerBinding {
    public final View root;

    public ContainerBinding(View root) {
        this.root = root;
    }
}
