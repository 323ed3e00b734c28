/*
 * Wraps an inflated post header. bind looks up each required child by id under the given view and
 * stops at the first one it cannot find. It then passes the found views to the constructor, with
 * the view itself as root, and the constructor only stores them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranotix.meetup.R;

/**
 * Views of view_feed_post_header: the owner's avatar and handle, the post's age, a follow button
 * and the TV badge.
 */
public final class HeaderBinding {
    public final LinearLayout root;
    public final ImageView avatar;
    public final TextView handle;
    public final TextView time;
    public final TextView follow;
    public final TextView tvBadge;

    public HeaderBinding(LinearLayout root, ImageView avatar, TextView handle, TextView time, TextView follow, TextView tvBadge) {
        this.root = root;
        this.avatar = avatar;
        this.handle = handle;
        this.time = time;
        this.follow = follow;
        this.tvBadge = tvBadge;
    }

    /** The first missing view is named in the exception. */
    public static HeaderBinding bind(View view) {
        // The order of ids must match the order of the constructor's view arguments, because
        // views[i] is cast by position below.
        int[] ids = {R.id.postHeaderAvatar, R.id.postHeaderHandle, R.id.postHeaderTime, R.id.postHeaderFollow, R.id.postHeaderTv};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = MediaUtils2.findViewByIdRecursive(view, ids[i]);
            if (views[i] == null) {
                // getResourceName turns the numeric id into its resource name, so the message
                // names the missing view.
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        return new HeaderBinding((LinearLayout) view, (ImageView) views[0], (TextView) views[1], (TextView) views[2], (TextView) views[3], (TextView) views[4]);
    }
}
