package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

/** The views of activity_immersive_post: the vertical post pager, its top bar and bottom bar. */
public final class ImmersiveBinding {
    public final FrameLayout root;
    public final ViewPager2 pager;
    public final ImageView backButton;
    public final TextView title;
    public final ImageView brandIcon;
    /** Shown while a further page of posts loads. */
    public final ProgressBar progressBar;
    /** Shown when no post is left to show. */
    public final TextView emptyView;
    public final BottomNavBinding bottomNav;

    public ImmersiveBinding(FrameLayout root, ViewPager2 pager, ImageView backButton, TextView title, ImageView brandIcon, ProgressBar progressBar, TextView emptyView, BottomNavBinding bottomNav) {
        this.root = root;
        this.pager = pager;
        this.backButton = backButton;
        this.title = title;
        this.brandIcon = brandIcon;
        this.progressBar = progressBar;
        this.emptyView = emptyView;
        this.bottomNav = bottomNav;
    }
}
