/*
 * Holds references to the views of one post page, with no logic of its own. Every field is public,
 * mutable and starts null; nothing here assigns them, so a caller must set each view before code
 * reads it, or that code gets null.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;
import androidx.viewpager2.widget.ViewPager2;

/** The views of item_immersive_page (one post page of the immersive post viewer). */
public final class ImmersivePageBinding {
    public FrameLayout root;
    public ImageView avatarFallback;
    public FrameLayout avatarFrame;
    public ImageView avatarPhoto;
    public View blurDim;
    public ImageView blurFill;
    public TextView caption;
    public TextView carouselIndicator;
    public LinearLayout commentButton;
    public TextView commentCount;
    public LinearLayout editButton;
    public TextView followButton;
    public LinearLayout giftButton;
    public TextView giftCount;
    public TextView handle;
    public ImageView heartBurst;
    public LinearLayout likeButton;
    public TextView likeCount;
    public ImageView likeIcon;
    public ImageView moreButton;
    public ImageView muteButton;
    /**
     * A second pager sitting inside one page of the immersive viewer's outer post pager.
     */
    public ViewPager2 photoPager;
    public ImageView playGlyph;
    public PlayerView player;
    public LinearLayout pollBlock;
    public LinearLayout pollOptions;
    public TextView pollQuestion;
    public TextView pollTotal;
    public ImageView poster;
    public ImageView saveButton;
    /**
     * A plain ProgressBar, so by itself it only shows progress and takes no drags.
     */
    public ProgressBar scrubber;
    public ImageView shareButton;
    public TextView textBody;
    public TextView time;
    public View touch;
}
