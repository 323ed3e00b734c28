/*
 * Holds the views of one Browse person card. The constructor stores each argument as given. root
 * repeats cardRoot, so either one serves as the card's view.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranotix.dranotix.feed.AspectRatioFrameLayout;

/** The views of item_browse_card (one person card of the Browse grid). */
public final class BrowseCardBinding {
    /**
     * BrowseCardHolder hands root, the same view as this one, to RecyclerView as the row's item
     * view.
     */
    public final AspectRatioFrameLayout cardRoot;
    public final TextView bio;
    public final ImageView check;
    public final TextView handle;
    public final View liveFrame;
    public final TextView liveTag;
    public final ImageView photo;
    public final FrameLayout placeholder;
    public final TextView placeholderLetter;
    public final TextView postCount;
    public final LinearLayout postsBadge;
    /** Same view as {@link #cardRoot}. */
    public final AspectRatioFrameLayout root;
    /** The shade under the text, sized to the lower part of the card. */
    public final View scrim;
    public final TextView thoughtCount;
    public final LinearLayout thoughtsBadge;

    /**
     * Nothing here checks that cardRoot and root are the same view; that is left to the caller.
     */
    public BrowseCardBinding(AspectRatioFrameLayout cardRoot, TextView bio, ImageView check, TextView handle, View liveFrame, TextView liveTag, ImageView photo, FrameLayout placeholder, TextView placeholderLetter, TextView postCount, LinearLayout postsBadge, AspectRatioFrameLayout root, View scrim, TextView thoughtCount, LinearLayout thoughtsBadge) {
        this.cardRoot = cardRoot;
        this.bio = bio;
        this.check = check;
        this.handle = handle;
        this.liveFrame = liveFrame;
        this.liveTag = liveTag;
        this.photo = photo;
        this.placeholder = placeholder;
        this.placeholderLetter = placeholderLetter;
        this.postCount = postCount;
        this.postsBadge = postsBadge;
        this.root = root;
        this.scrim = scrim;
        this.thoughtCount = thoughtCount;
        this.thoughtsBadge = thoughtsBadge;
    }
}
