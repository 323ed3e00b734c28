package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of the My Posts header on the Browse screen (avatar, handle, counts, county, bio). */
public final class MyPostsHeaderBinding {
    public LinearLayout root;
    public TextView avatarInitial;
    public ImageView avatarPhoto;
    public TextView bio;
    public TextView county;
    public LinearLayout countyRow;
    public LinearLayout extra;
    public TextView followerCount;
    public TextView handle;
    public TextView moreToggle;
    public TextView postCount;
}
