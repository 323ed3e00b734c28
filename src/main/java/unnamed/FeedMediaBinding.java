package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Views of item_feed_media_post: header, a photo or video (or a pager for several photos), the
 * caption and the action row.
 */
public final class FeedMediaBinding {
    public LinearLayout root;
    public CommentItemBinding actionRow;
    public TextView caption;
    public HeaderBinding header;
    public LinearLayout dots;
    public FrameLayout frame;
    public ViewPager2 pager;
    public ImageView photo;
    public PlayerView player;
    public ImageView muteButton;
    public ImageView playOverlay;
    /** Shown while the media loads. */
    public ImageView loadingIcon;
}
