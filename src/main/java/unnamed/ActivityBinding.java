/*
 * Keeps the chat room screen's views in fields, found once by id, so the screen reads them
 * directly instead of searching the tree each time. inflate builds the layout with no parent and
 * passes it to bind. bind looks up eleven ids under the root in a fixed order and casts each found
 * view by its place in that order. The root itself is taken as the LinearLayout, and the
 * empty-state view is wrapped in a LayoutHolder2 before it is stored.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.meetup.R;

/**
 * Views of activity_room_thread, the chat room screen: header, message list and input.
 */
public final class ActivityBinding {
    public final LinearLayout root;
    public final ImageView avatarImage;
    public final TextView avatarInitials;
    public final TextView titleView;
    public final TextView memberCount;
    public final ImageView muteIcon;
    public final RecyclerView recyclerView;
    /** The empty-room note, held by its root. */
    public final LayoutHolder2 emptyState;
    public final ProgressBar progressBar;
    public final EditText inputField;
    public final ImageButton emojiButton;
    /** Where the emoji/GIF/sticker panel shows, hidden while the keyboard is up. */
    public final FrameLayout panelContainer;

    public ActivityBinding(LinearLayout root, ImageView avatarImage, TextView avatarInitials, TextView titleView, TextView memberCount, ImageView muteIcon, RecyclerView recyclerView, LayoutHolder2 emptyState, ProgressBar progressBar, EditText inputField, ImageButton emojiButton, FrameLayout panelContainer) {
        this.root = root;
        this.avatarImage = avatarImage;
        this.avatarInitials = avatarInitials;
        this.titleView = titleView;
        this.memberCount = memberCount;
        this.muteIcon = muteIcon;
        this.recyclerView = recyclerView;
        this.emptyState = emptyState;
        this.progressBar = progressBar;
        this.inputField = inputField;
        this.emojiButton = emojiButton;
        this.panelContainer = panelContainer;
    }

    public static ActivityBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root is returned unattached and its own
        // layout_* attributes are not applied, so the caller must attach it, e.g. with
        // setContentView.
        return bind(inflater.inflate(R.layout.activity_room_thread, null, false));
    }

    /** Every view must be there; the first missing one is named in the exception. */
    public static ActivityBinding bind(View root) {
        // The order here fixes the index each view is cast from in the constructor call below;
        // adding or moving an id means shifting those indexes too.
        int[] ids = {R.id.avatarImage, R.id.avatarInitials, R.id.titleView, R.id.memberCount, R.id.muteIcon,
                R.id.recyclerView, R.id.emptyState, R.id.progressBar, R.id.inputField, R.id.emojiButton, R.id.panelContainer};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = MediaUtils2.findViewByIdRecursive(root, ids[i]);
            if (views[i] == null) {
                // The loop stops at the first absent id, so views after it are not checked;
                // getResourceName turns the numeric id into its resource name for the message.
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        // A view of the wrong class fails here with a ClassCastException, not the
        // NullPointerException above; views[6] must be a LinearLayout so it can be wrapped.
        return new ActivityBinding((LinearLayout) root, (ImageView) views[0], (TextView) views[1], (TextView) views[2],
                (TextView) views[3], (ImageView) views[4], (RecyclerView) views[5], new LayoutHolder2((LinearLayout) views[6]),
                (ProgressBar) views[7], (EditText) views[8], (ImageButton) views[9], (FrameLayout) views[10]);
    }
}
