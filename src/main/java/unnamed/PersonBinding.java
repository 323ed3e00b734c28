/*
 * Holds the views of one suggested person row, so the adapter binds each row without looking the
 * views up again; the constructor only stores the five references it is given.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** One suggested person row (item_suggested_person): avatar, follow button, follower count, handle. */
public final class PersonBinding {
    /**
     * The row's outer layout, which PersonViewHolder hands to RecyclerView.ViewHolder as the item
     * view.
     */
    public final LinearLayout root;
    public final ImageView avatar;
    public final TextView followButton;
    public final TextView followers;
    public final TextView handle;

    public PersonBinding(LinearLayout root, ImageView avatar, TextView followButton, TextView followers, TextView handle) {
        this.root = root;
        this.avatar = avatar;
        this.followButton = followButton;
        this.followers = followers;
        this.handle = handle;
    }
}
