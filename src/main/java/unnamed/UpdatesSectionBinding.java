/*
 * Holds a section header's views in final fields, set once by the constructor: the root layout, a
 * chevron image, and the count and title text views.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of item_updates_section. */
public final class UpdatesSectionBinding {
    public final LinearLayout root;
    public final ImageView chevron;
    public final TextView count;
    public final TextView title;

    public UpdatesSectionBinding(LinearLayout root, ImageView chevron, TextView count, TextView title) {
        this.root = root;
        this.chevron = chevron;
        this.count = count;
        this.title = title;
    }
}
