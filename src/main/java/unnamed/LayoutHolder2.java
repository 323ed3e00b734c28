/*
 * Holds one LinearLayout root, fixed at construction, for later access.
 */
package unnamed;

import android.widget.LinearLayout;

public final class LayoutHolder2 {

    public final LinearLayout root;

    public LayoutHolder2(LinearLayout root) {
        this.root = root;
    }
}
