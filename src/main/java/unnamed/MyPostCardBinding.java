/*
 * Holds the thirteen views of one of the viewer's post cards, filled in once through the
 * constructor so the Browse tab can bind photo or video, badges, counts and the mute control
 * without looking them up again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import com.dranotix.dranotix.feed.AspectRatioFrameLayout;

/** The views of item_my_post_card (one of the viewer's posts on the Browse My Posts tab). */
public final class MyPostCardBinding {
    /**
     * Root and card are separate fields of the same type, so which one takes the tap depends on
     * what the caller passes for each.
     */
    public final AspectRatioFrameLayout root;
    public final TextView hiddenBadge;
    public final LinearLayout likeBadge;
    public final TextView likeCount;
    public final ImageView muteButton;
    public final ImageView photo;
    public final ImageView playOverlay;
    /**
     * The media3 player view that shows a video post.
     */
    public final PlayerView player;
    public final TextView repostBadge;
    /** The whole card, which takes the tap. */
    public final AspectRatioFrameLayout card;
    public final View scrim;
    public final LinearLayout viewsBadge;
    public final TextView viewsCount;

    /**
     * Arguments come in field order; several share a type, so swapping two TextViews still
     * compiles and quietly binds the wrong view.
     */
    public MyPostCardBinding(AspectRatioFrameLayout root, TextView hiddenBadge, LinearLayout likeBadge, TextView likeCount, ImageView muteButton, ImageView photo, ImageView playOverlay, PlayerView player, TextView repostBadge, AspectRatioFrameLayout card, View scrim, LinearLayout viewsBadge, TextView viewsCount) {
        this.root = root;
        this.hiddenBadge = hiddenBadge;
        this.likeBadge = likeBadge;
        this.likeCount = likeCount;
        this.muteButton = muteButton;
        this.photo = photo;
        this.playOverlay = playOverlay;
        this.player = player;
        this.repostBadge = repostBadge;
        this.card = card;
        this.scrim = scrim;
        this.viewsBadge = viewsBadge;
        this.viewsCount = viewsCount;
    }
}
