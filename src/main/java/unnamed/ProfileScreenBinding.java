package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The profile screen: loader, hero with cover photo and handle, the more (report/block) button,
 * the header, post tabs, the list with its empty caption, presence line and bottom navigation.
 */
public final class ProfileScreenBinding {
    public View root;
    /** The full-screen loader. */
    public View panel;
    public BottomNavBinding bottomView;
    /** Report/block menu button, visitors only. */
    public ImageButton iconButton;
    public ProfileHeaderBinding summary;
    public ProfileTabsBinding tabs;
    /** Hero: background, cover photo with its label, handle badge and handle. */
    public FrameLayout banner;
    public ImageView photo;
    public View label;
    public ImageView accessory;
    public TextView secondaryText;
    /** Presence line ("online" or last seen). */
    public TextView statusView;
    /** Empty-list caption. */
    public TextView caption;
    public RecyclerView recyclerView;
}
