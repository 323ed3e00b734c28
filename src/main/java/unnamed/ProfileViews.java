/*
 * Immutable bundle of the views and nested holder objects for one screen, filled once through the
 * constructor. It holds no logic; each field keeps exactly the object passed in, so readers get
 * the same instances the builder supplied.
 */
package unnamed;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ProfileViews {
    public final FrameLayout rootLayout;
    /**
     * Typed BottomNavBinding rather than as a view class, unlike most fields here.
     */
    public final BottomNavBinding toolbarBinding;
    public final LinearLayout headerContainer;
    public final ImageButton backButton;
    public final LinearLayout searchBar;
    public final LinearLayout filterRow;
    public final LinearLayout contentRow;
    public final LinearLayout footerRow;
    public final LinearLayout emptyStateRow;
    public final TextView titleText;
    public final TextView subtitleText;
    public final LinearLayout actionRow;
    public final FrameLayout overlayLayout;
    public final LinearLayout statusRow;
    public final ImageButton menuButton;
    /**
     * postList and mediaList share the RecyclerView type, so swapping those two constructor
     * arguments compiles without complaint.
     */
    public final RecyclerView postList;
    public final RecyclerView mediaList;
    /**
     * searchInput and commentInput are both EditText and sit far apart in the parameter list, so
     * their positions must be kept straight.
     */
    public final EditText searchInput;
    public final LinearLayout progressRow;
    public final ImageView avatarImage;
    public final EditText commentInput;
    public final TextView countText;
    public final TextView labelText;
    public final LinearLayout tabRow;
    public final ImageButton shareButton;
    public final TextView dateText;
    public final TextView viewsText;
    public final TextView likesText;
    public final TextView commentsText;
    public final TextView giftsText;
    /**
     * Typed LayoutHolder2, one of three fields here, with toolbarBinding and bindingExtra, that
     * are not plain views.
     */
    public final LayoutHolder2 privacyPicker;
    public final LinearLayout bottomRow;
    public final ImageButton closeButton;
    public final TextView hintText;
    public final TextView errorText;
    public final TextView footnoteText;
    /**
     * The only SwipeRefreshLayout in the bundle.
     */
    public final SwipeRefreshLayout refreshLayout;
    public final TopbarBinding bindingExtra;

    /**
     * Each argument goes to the field of the same name, with no checks. Many arguments share a
     * type, such as LinearLayout, TextView or ImageButton, so the compiler cannot catch a call
     * with misordered arguments.
     */
    public ProfileViews(FrameLayout rootLayout, BottomNavBinding toolbarBinding, LinearLayout headerContainer, ImageButton backButton, LinearLayout searchBar, LinearLayout filterRow, LinearLayout contentRow, LinearLayout footerRow, LinearLayout emptyStateRow, TextView titleText, TextView subtitleText, LinearLayout actionRow, FrameLayout overlayLayout, LinearLayout statusRow, ImageButton menuButton, RecyclerView postList, RecyclerView mediaList, EditText searchInput, LinearLayout progressRow, ImageView avatarImage, EditText commentInput, TextView countText, TextView labelText, LinearLayout tabRow, ImageButton shareButton, TextView dateText, TextView viewsText, TextView likesText, TextView commentsText, TextView giftsText, LayoutHolder2 privacyPicker, LinearLayout bottomRow, ImageButton closeButton, TextView hintText, TextView errorText, TextView footnoteText, SwipeRefreshLayout refreshLayout, TopbarBinding bindingExtra) {
        this.rootLayout = rootLayout;
        this.toolbarBinding = toolbarBinding;
        this.headerContainer = headerContainer;
        this.backButton = backButton;
        this.searchBar = searchBar;
        this.filterRow = filterRow;
        this.contentRow = contentRow;
        this.footerRow = footerRow;
        this.emptyStateRow = emptyStateRow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionRow = actionRow;
        this.overlayLayout = overlayLayout;
        this.statusRow = statusRow;
        this.menuButton = menuButton;
        this.postList = postList;
        this.mediaList = mediaList;
        this.searchInput = searchInput;
        this.progressRow = progressRow;
        this.avatarImage = avatarImage;
        this.commentInput = commentInput;
        this.countText = countText;
        this.labelText = labelText;
        this.tabRow = tabRow;
        this.shareButton = shareButton;
        this.dateText = dateText;
        this.viewsText = viewsText;
        this.likesText = likesText;
        this.commentsText = commentsText;
        this.giftsText = giftsText;
        this.privacyPicker = privacyPicker;
        this.bottomRow = bottomRow;
        this.closeButton = closeButton;
        this.hintText = hintText;
        this.errorText = errorText;
        this.footnoteText = footnoteText;
        this.refreshLayout = refreshLayout;
        this.bindingExtra = bindingExtra;
    }
}
