/*
 * Holds one row's views in final fields, each given once to the constructor; ring is itself a
 * binding, so the row reaches the ring's views through it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of item_updates_row (another member's statuses). */
public final class UpdatesRowBinding {
    public final LinearLayout root;
    public final TextView name;
    public final ImageView official;
    public final StatusRingBinding ring;
    public final TextView time;

    public UpdatesRowBinding(LinearLayout root, TextView name, ImageView official, StatusRingBinding ring, TextView time) {
        this.root = root;
        this.name = name;
        this.official = official;
        this.ring = ring;
        this.time = time;
    }
}
