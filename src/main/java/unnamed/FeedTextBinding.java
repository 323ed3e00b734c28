package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of item_feed_text_post: first is the action row, second the post header, third the body.
 */
public final class FeedTextBinding {
    public final LinearLayout root;
    public final CommentItemBinding first;
    public final HeaderBinding second;
    public final TextView third;

    public FeedTextBinding(LinearLayout root, CommentItemBinding first, HeaderBinding second, TextView third) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
