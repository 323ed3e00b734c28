/*
 * Holds references to the views of one full-screen clip page: the avatar, handle and caption, the
 * like, comment, share and more buttons with their counts, a poster image and the player. The code
 * that fills in each page reaches them through these fields; the constructor only stores them.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

/** The views of item_clip_page (one full-screen clip of the Clips tab). */
public final class ClipPageBinding {
    public final FrameLayout root;
    public final ImageView avatarFallback;
    public final FrameLayout avatarFrame;
    public final ImageView avatarPhoto;
    public final TextView caption;
    public final LinearLayout commentButton;
    public final TextView commentCount;
    public final TextView handle;
    public final LinearLayout likeButton;
    public final TextView likeCount;
    public final ImageView likeIcon;
    public final ImageView moreButton;
    /**
     * The media3 PlayerView in which the clip plays.
     */
    public final PlayerView player;
    public final ImageView poster;
    public final ImageView shareButton;

    /**
     * Takes the views in field order and assigns each one to its field without checks, so a null
     * view is stored as it is given.
     */
    public ClipPageBinding(FrameLayout root, ImageView avatarFallback, FrameLayout avatarFrame, ImageView avatarPhoto, TextView caption, LinearLayout commentButton, TextView commentCount, TextView handle, LinearLayout likeButton, TextView likeCount, ImageView likeIcon, ImageView moreButton, PlayerView player, ImageView poster, ImageView shareButton) {
        this.root = root;
        this.avatarFallback = avatarFallback;
        this.avatarFrame = avatarFrame;
        this.avatarPhoto = avatarPhoto;
        this.caption = caption;
        this.commentButton = commentButton;
        this.commentCount = commentCount;
        this.handle = handle;
        this.likeButton = likeButton;
        this.likeCount = likeCount;
        this.likeIcon = likeIcon;
        this.moreButton = moreButton;
        this.player = player;
        this.poster = poster;
        this.shareButton = shareButton;
    }
}
