package unnamed;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of one suggested-person row (layout item_suggested_person_row). */
public final class SuggestedPersonRowBinding {
    public final LinearLayout container;
    public final ImageView photoView;
    public final ImageButton dismissButton;
    public final TextView followButton;
    public final TextView followersView;
    public final TextView handleView;

    public SuggestedPersonRowBinding(LinearLayout container, ImageView photoView, ImageButton dismissButton,
                                     TextView followButton, TextView followersView, TextView handleView) {
        this.container = container;
        this.photoView = photoView;
        this.dismissButton = dismissButton;
        this.followButton = followButton;
        this.followersView = followersView;
        this.handleView = handleView;
    }
}
