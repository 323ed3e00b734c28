/*
 * Keeps a reference to one LinearLayout for later access.
 */
package unnamed;

import android.widget.LinearLayout;

public final class LayoutHolder3 {
    public final LinearLayout layout;

    public LayoutHolder3(LinearLayout linearLayout) {
        this.layout = linearLayout;
    }
}
