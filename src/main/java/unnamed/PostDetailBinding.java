/*
 * Puts the post detail layout on an activity and looks up each of its views once, holding them as
 * final fields for the screen's code. inflate is the only way in: it sets the content view first,
 * and only then does the private constructor search the activity's view hierarchy.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.meetup.R;

/** The views of the post detail screen (activity_post_detail). */
public final class PostDetailBinding {
    /**
     * The layout's root is fetched by id like every other view, not taken from setContentView.
     */
    public final View root;
    public final View topBar;
    public final View backButton;
    public final TextView authorText;
    public final TextView hideButton;
    public final TextView deleteButton;
    public final ImageView media;
    public final TextView titleText;
    public final TextView visibilityText;
    public final TextView likeButton;
    public final TextView likeCountText;
    public final TextView giftButton;
    public final View loading;
    public final TextView emptyView;
    public final View retryButton;
    /**
     * Only the view is found here; no adapter or layout manager is set on it.
     */
    public final RecyclerView commentList;
    public final View bottomBar;
    public final View replyBar;
    public final TextView replyingToText;
    public final View replyCancel;
    public final RecyclerView attachmentPreview;
    public final View inputBar;
    public final ImageButton panelToggle;
    public final EditText commentInput;
    public final View sendButton;
    public final View panel;

    /**
     * Each lookup searches the activity's current content view, so this must run after
     * setContentView; an id absent from the layout leaves its field null.
     */
    private PostDetailBinding(Activity a) {
        root = a.findViewById(R.id.pdRoot);
        topBar = a.findViewById(R.id.pdTopBar);
        backButton = a.findViewById(R.id.pdBack);
        authorText = a.findViewById(R.id.pdAuthor);
        hideButton = a.findViewById(R.id.pdHide);
        deleteButton = a.findViewById(R.id.pdDelete);
        media = a.findViewById(R.id.pdMedia);
        titleText = a.findViewById(R.id.pdTitle);
        visibilityText = a.findViewById(R.id.pdVisibility);
        likeButton = a.findViewById(R.id.pdLike);
        likeCountText = a.findViewById(R.id.pdLikeCount);
        giftButton = a.findViewById(R.id.pdGift);
        loading = a.findViewById(R.id.pdLoading);
        emptyView = a.findViewById(R.id.pdEmpty);
        retryButton = a.findViewById(R.id.pdRetry);
        commentList = a.findViewById(R.id.pdComments);
        bottomBar = a.findViewById(R.id.pdBottomBar);
        replyBar = a.findViewById(R.id.pdReplyBar);
        replyingToText = a.findViewById(R.id.pdReplyingTo);
        replyCancel = a.findViewById(R.id.pdReplyCancel);
        attachmentPreview = a.findViewById(R.id.pdAttachment);
        inputBar = a.findViewById(R.id.pdInputBar);
        panelToggle = a.findViewById(R.id.pdPanelToggle);
        commentInput = a.findViewById(R.id.pdInput);
        sendButton = a.findViewById(R.id.pdSend);
        panel = a.findViewById(R.id.pdPanel);
    }

    /** Sets the screen's layout on the activity and finds its views. */
    public static PostDetailBinding inflate(Activity activity) {
        // This comes before construction because an activity without this layout would find none
        // of these ids.
        activity.setContentView(R.layout.activity_post_detail);
        return new PostDetailBinding(activity);
    }
}
