package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.dranotix.dranotix.feed.AspectRatioFrameLayout;

/** The views of item_post_thumb (a square post thumbnail of a post grid). */
public final class PostThumbViews {
    public AspectRatioFrameLayout root;
    public ImageView photo;
    public ImageView play;
    public TextView text;
}
