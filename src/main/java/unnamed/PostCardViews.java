package unnamed;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of item_post_list_card (a post card of a post list). */
public final class PostCardViews {
    public LinearLayout root;
    /** The card itself, which takes the tap that opens the post. */
    public LinearLayout container;
    public TextView body;
    public LinearLayout commentButton;
    public TextView commentCount;
    public LinearLayout likeButton;
    public TextView likeCount;
    public ImageView likeIcon;
    public ImageButton moreButton;
    public ImageView photo;
    public ImageView playOverlay;
    public TextView time;
}
