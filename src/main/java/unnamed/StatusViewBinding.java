/*
 * Holds the views of the status viewer screen. bind finds thirteen required views by id, throwing
 * a NullPointerException that names the first missing one, and passes them to the constructor by
 * their position in an array. The constructor then finds the remaining views in root with
 * findViewById, which is not checked, so those fields are null when the layout lacks their ids.
 * inflate inflates the layout without a parent and passes the result to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dranotix.meetup.R;

/**
 * Views of activity_status_viewer: the status media between a header and a reply footer, with
 * an ad layer on top.
 */
public final class StatusViewBinding {
    /**
     * Cast to FrameLayout in bind, and the view that every lookup in the constructor searches.
     */
    public final FrameLayout root;
    /** Media area; padded to clear the top and bottom bars. */
    public final FrameLayout content;
    public final ImageView backdropImage;
    public final ImageView mediaImage;
    public final ProgressBar progressBar;
    public final LinearLayout header;
    /** The whole header (inset, progress row and top bar) that the media clears. */
    public final LinearLayout topBar;
    public final ImageView soundIcon;
    public final LinearLayout footer;
    /** The whole footer (caption, counts, reply row and inset) that the media clears. */
    public final LinearLayout bottomBar;
    public final ImageView likeButton;
    public final EditText replyInput;
    public final FrameLayout adContainer;
    public final View adOverlay;
    /** One bar per item of the shown group, filled by the viewer. */
    public final LinearLayout progressRow;
    public final TextView bodyText;
    public final TextView errorView;
    public final ImageView ownerAvatar;
    public final View ownerRow;
    public final TextView ownerName;
    public final TextView timeText;
    public final TextView pauseButton;
    public final ImageView menuButton;
    public final ImageView closeButton;
    public final TextView captionText;
    /** The owner's view, reaction and reply counts (own statuses only). */
    public final LinearLayout viewersBar;
    public final TextView viewsText;
    public final TextView reactionsText;
    public final TextView repliesText;
    public final TextView reshareButton;
    /** Whose status a reshared item was (reshared items only). */
    public final TextView resharedFrom;
    public final ImageView sendButton;

    /**
     * Stores the views that bind has already checked, then finds the rest directly in root;
     * findViewById gives null for an absent id and nothing here rejects it, so anyone using
     * bodyText, sendButton or another field found this way must allow for null.
     */
    public StatusViewBinding(FrameLayout root, FrameLayout content, ImageView backdropImage, ImageView mediaImage, ProgressBar progressBar, LinearLayout header, LinearLayout topBar, ImageView soundIcon, LinearLayout footer, LinearLayout bottomBar, ImageView likeButton, EditText replyInput, FrameLayout adContainer, View adOverlay) {
        this.root = root;
        this.content = content;
        this.backdropImage = backdropImage;
        this.mediaImage = mediaImage;
        this.progressBar = progressBar;
        this.header = header;
        this.topBar = topBar;
        this.soundIcon = soundIcon;
        this.footer = footer;
        this.bottomBar = bottomBar;
        this.likeButton = likeButton;
        this.replyInput = replyInput;
        this.adContainer = adContainer;
        this.adOverlay = adOverlay;
        this.progressRow = root.findViewById(R.id.statusProgressRow);
        this.bodyText = root.findViewById(R.id.statusBodyText);
        this.errorView = root.findViewById(R.id.statusErrorText);
        this.ownerAvatar = root.findViewById(R.id.statusOwnerAvatar);
        this.ownerRow = root.findViewById(R.id.statusOwnerRow);
        this.ownerName = root.findViewById(R.id.statusOwnerName);
        this.timeText = root.findViewById(R.id.statusTimeText);
        this.pauseButton = root.findViewById(R.id.statusPauseButton);
        this.menuButton = root.findViewById(R.id.statusMenuButton);
        this.closeButton = root.findViewById(R.id.statusCloseButton);
        this.captionText = root.findViewById(R.id.statusCaptionText);
        this.viewersBar = root.findViewById(R.id.statusViewersBar);
        this.viewsText = root.findViewById(R.id.statusViewsText);
        this.reactionsText = root.findViewById(R.id.statusReactionsText);
        this.repliesText = root.findViewById(R.id.statusRepliesText);
        this.reshareButton = root.findViewById(R.id.statusReshareButton);
        this.resharedFrom = root.findViewById(R.id.statusResharedFrom);
        this.sendButton = root.findViewById(R.id.statusSendButton);
    }

    /**
     * With a null parent and attachToRoot false, the inflated root comes back unattached, and its
     * layout parameters are not resolved against any container.
     */
    public static StatusViewBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_status_viewer, null, false));
    }

    /** Every view must be there; the first missing one is named in the exception. */
    public static StatusViewBinding bind(View root) {
        // An id's position in this array is the index that the constructor call below reads;
        // statusSoundIcon sits at index 6 and is read as v[6]. Inserting or reordering ids shifts
        // every later index and can make a cast throw ClassCastException.
        int[] ids = {R.id.statusContent, R.id.statusBackdropImage, R.id.statusMediaImage, R.id.statusProgressBar,
                R.id.statusHeader, R.id.statusTopBar, R.id.statusSoundIcon, R.id.statusFooter, R.id.statusBottomBar,
                R.id.statusLikeButton, R.id.statusReplyInput, R.id.statusAdContainer, R.id.statusAdOverlay};
        View[] v = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Searched with MediaUtils2.findViewByIdRecursive rather than root.findViewById; the
            // loop stops at the first id that yields null.
            v[i] = MediaUtils2.findViewByIdRecursive(root, ids[i]);
            if (v[i] == null) {
                // getResourceName gives the id's full package:type/entry name, so the message
                // names the missing view rather than a bare number.
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        // Each element is cast to its constructor parameter's type, and root must itself be a
        // FrameLayout, otherwise the cast throws.
        return new StatusViewBinding((FrameLayout) root, (FrameLayout) v[0], (ImageView) v[1], (ImageView) v[2],
                (ProgressBar) v[3], (LinearLayout) v[4], (LinearLayout) v[4], (ImageView) v[6], (LinearLayout) v[7],
                (LinearLayout) v[7], (ImageView) v[9], (EditText) v[10], (FrameLayout) v[11], v[12]);
    }
}
