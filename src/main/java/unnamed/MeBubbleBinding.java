/*
 * Holds the views of one chat-bubble layout in final fields, with two nested bindings among them,
 * so code that fills in a bubble can reach each view directly. The constructor is the only place
 * these fields are set.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** The views of one of the user's own chat bubbles (item_chat_bubble_me). */
public final class MeBubbleBinding {
    public final FrameLayout rootView;
    public final TextView bubbleBody;
    public final LinearLayout bubbleDocCard;
    public final TextView bubbleDocName;
    public final TextView bubbleDocSize;
    public final TextView bubbleForwardedLabel;
    public final ImageView bubbleImage;
    public final FrameLayout bubbleImageFrame;
    /**
     * A nested binding object, not a view; its own fields hold the views of the link preview.
     */
    public final LinkPreviewBinding bubbleLinkPreview;
    public final ImageView bubblePlayIcon;
    public final LinearLayout bubbleReactionsRow;
    public final TextView bubbleReplyBody;
    public final LinearLayout bubbleReplyPreview;
    public final TextView bubbleSeenLabel;
    public final ImageView bubbleSelectCheck;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    public final View bubbleSelectOverlay;
    public final ProgressBar bubbleSendingSpinner;
    /**
     * Like bubbleLinkPreview, this is a nested binding rather than a view.
     */
    public final StatusCardBinding bubbleStatusCard;
    public final TextView bubbleTick;
    public final TextView bubbleTime;
    public final LinearLayout bubbleVoiceCard;
    public final TextView bubbleVoiceDuration;
    public final TextView bubbleVoiceName;
    public final ImageButton bubbleVoicePlayBtn;
    public final ProgressBar bubbleVoiceProgress;

    /**
     * Takes the 25 views and bindings in the same order as the fields and stores each one
     * unchanged, with no null check. Many parameters share a type (ten are TextView), so swapping
     * two of them still compiles but binds the wrong view.
     */
    public MeBubbleBinding(FrameLayout rootView, TextView bubbleBody, LinearLayout bubbleDocCard, TextView bubbleDocName, TextView bubbleDocSize, TextView bubbleForwardedLabel, ImageView bubbleImage, FrameLayout bubbleImageFrame, LinkPreviewBinding bubbleLinkPreview, ImageView bubblePlayIcon, LinearLayout bubbleReactionsRow, TextView bubbleReplyBody, LinearLayout bubbleReplyPreview, TextView bubbleSeenLabel, ImageView bubbleSelectCheck, View bubbleSelectOverlay, ProgressBar bubbleSendingSpinner, StatusCardBinding bubbleStatusCard, TextView bubbleTick, TextView bubbleTime, LinearLayout bubbleVoiceCard, TextView bubbleVoiceDuration, TextView bubbleVoiceName, ImageButton bubbleVoicePlayBtn, ProgressBar bubbleVoiceProgress) {
        // Every field is final, so an instance never points at other views after construction;
        // binding different views needs a new instance.
        this.rootView = rootView;
        this.bubbleBody = bubbleBody;
        this.bubbleDocCard = bubbleDocCard;
        this.bubbleDocName = bubbleDocName;
        this.bubbleDocSize = bubbleDocSize;
        this.bubbleForwardedLabel = bubbleForwardedLabel;
        this.bubbleImage = bubbleImage;
        this.bubbleImageFrame = bubbleImageFrame;
        this.bubbleLinkPreview = bubbleLinkPreview;
        this.bubblePlayIcon = bubblePlayIcon;
        this.bubbleReactionsRow = bubbleReactionsRow;
        this.bubbleReplyBody = bubbleReplyBody;
        this.bubbleReplyPreview = bubbleReplyPreview;
        this.bubbleSeenLabel = bubbleSeenLabel;
        this.bubbleSelectCheck = bubbleSelectCheck;
        this.bubbleSelectOverlay = bubbleSelectOverlay;
        this.bubbleSendingSpinner = bubbleSendingSpinner;
        this.bubbleStatusCard = bubbleStatusCard;
        this.bubbleTick = bubbleTick;
        this.bubbleTime = bubbleTime;
        this.bubbleVoiceCard = bubbleVoiceCard;
        this.bubbleVoiceDuration = bubbleVoiceDuration;
        this.bubbleVoiceName = bubbleVoiceName;
        this.bubbleVoicePlayBtn = bubbleVoicePlayBtn;
        this.bubbleVoiceProgress = bubbleVoiceProgress;
    }
}
