/*
 * Plain holder for the views of one viewer row. It looks nothing up, so whoever builds it supplies
 * every view, and the constructor stores them as given, null included.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of one row of a status's viewers (layout item_status_viewer_row). */
public final class StatusViewerRowBinding {
    public final LinearLayout rootView;
    public final ImageView avatarView;
    public final TextView meta;
    public final TextView nameView;
    public final TextView reactionView;
    public final ImageView repliedView;

    /**
     * meta comes before nameView and both are TextViews, so swapping those arguments still
     * compiles but puts each text in the other view.
     */
    public StatusViewerRowBinding(LinearLayout rootView, ImageView avatarView, TextView meta, TextView nameView,
                                  TextView reactionView, ImageView repliedView) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.meta = meta;
        this.nameView = nameView;
        this.reactionView = reactionView;
        this.repliedView = repliedView;
    }
}
