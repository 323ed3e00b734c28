/*
 * Holds the clips screen's views as fields so code reaches them directly instead of looking each
 * one up; the constructor only stores what it is given.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

/**
 * The views of the clips screen (fragment_meetup_clips).
 */
public final class ClipsBinding {
    public final LinearLayout root;
    /**
     * A nested binding for the bottom bar rather than a single view.
     */
    public final BottomNavBinding bottomNav;
    public final ImageView backButton;
    public final TextView emptyState;
    public final ProgressBar loadingSpinner;
    public final ImageView muteButton;
    /**
     * ClipsTask pages this pager one clip at a time and reads its current item to pick the clip to
     * play.
     */
    public final ViewPager2 pager;

    public ClipsBinding(LinearLayout root, BottomNavBinding bottomNav, ImageView backButton, TextView emptyState,
            ProgressBar loadingSpinner, ImageView muteButton, ViewPager2 pager) {
        this.root = root;
        this.bottomNav = bottomNav;
        this.backButton = backButton;
        this.emptyState = emptyState;
        this.loadingSpinner = loadingSpinner;
        this.muteButton = muteButton;
        this.pager = pager;
    }
}
