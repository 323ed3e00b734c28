/*
 * Bundles every view of one chat bubble from the other side into final fields, each set once by
 * the constructor. Besides plain widgets, it holds three nested bindings (analytics card, link
 * preview and status card) and a RecyclerView of matches. Nothing here inflates, finds or checks a
 * view; the constructor stores each argument exactly as passed.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/** The views of one chat bubble from the other side (item_chat_bubble_them). */
public final class ThemBubbleBinding {
    /**
     * The outermost view of the bubble layout; it is separate from bubbleContainer.
     */
    public final FrameLayout rootView;
    /**
     * A nested binding rather than a single view, so the analytics card's own views are reached
     * through it.
     */
    public final AnalyticsCardBinding bubbleAnalyticsCard;
    public final TextView bubbleBody;
    /**
     * There are exactly four button fields, so this binding can address at most four bubble
     * buttons.
     */
    public final TextView bubbleBtn1;
    public final TextView bubbleBtn2;
    public final TextView bubbleBtn3;
    public final TextView bubbleBtn4;
    public final LinearLayout bubbleButtons;
    public final LinearLayout bubbleContainer;
    public final LinearLayout bubbleDocCard;
    public final TextView bubbleDocName;
    public final TextView bubbleDocSize;
    public final TextView bubbleForwardedLabel;
    public final ImageView bubbleImage;
    public final FrameLayout bubbleImageFrame;
    /**
     * A nested binding, like bubbleAnalyticsCard, whose own views belong to the link preview
     * layout.
     */
    public final LinkPreviewBinding bubbleLinkPreview;
    /**
     * A RecyclerView inside a list item. It shows nothing until whoever binds the bubble gives it
     * an adapter and a layout manager.
     */
    public final RecyclerView bubbleMatches;
    public final ImageView bubblePlayIcon;
    public final LinearLayout bubbleReactionsRow;
    public final TextView bubbleReplyBody;
    public final LinearLayout bubbleReplyPreview;
    public final ImageView bubbleSelectCheck;
    public final View bubbleSelectOverlay;
    /**
     * A nested binding, like bubbleAnalyticsCard, for the status card's views.
     */
    public final StatusCardBinding bubbleStatusCard;
    public final TextView bubbleStickerSaveBtn;
    public final TextView bubbleTime;
    /**
     * The voice controls start here. The play control is typed ImageButton and the progress is
     * typed ProgressBar, so callers can set the icon and progress without casting.
     */
    public final LinearLayout bubbleVoiceCard;
    public final TextView bubbleVoiceDuration;
    public final TextView bubbleVoiceName;
    public final ImageButton bubbleVoicePlayBtn;
    public final ProgressBar bubbleVoiceProgress;

    /**
     * Takes all thirty-one views in field order. Most of them are TextViews or LinearLayouts, so
     * arguments placed in the wrong order still compile and then bind to the wrong views.
     */
    public ThemBubbleBinding(FrameLayout rootView, AnalyticsCardBinding bubbleAnalyticsCard, TextView bubbleBody, TextView bubbleBtn1, TextView bubbleBtn2, TextView bubbleBtn3, TextView bubbleBtn4, LinearLayout bubbleButtons, LinearLayout bubbleContainer, LinearLayout bubbleDocCard, TextView bubbleDocName, TextView bubbleDocSize, TextView bubbleForwardedLabel, ImageView bubbleImage, FrameLayout bubbleImageFrame, LinkPreviewBinding bubbleLinkPreview, RecyclerView bubbleMatches, ImageView bubblePlayIcon, LinearLayout bubbleReactionsRow, TextView bubbleReplyBody, LinearLayout bubbleReplyPreview, ImageView bubbleSelectCheck, View bubbleSelectOverlay, StatusCardBinding bubbleStatusCard, TextView bubbleStickerSaveBtn, TextView bubbleTime, LinearLayout bubbleVoiceCard, TextView bubbleVoiceDuration, TextView bubbleVoiceName, ImageButton bubbleVoicePlayBtn, ProgressBar bubbleVoiceProgress) {
        this.rootView = rootView;
        this.bubbleAnalyticsCard = bubbleAnalyticsCard;
        this.bubbleBody = bubbleBody;
        this.bubbleBtn1 = bubbleBtn1;
        this.bubbleBtn2 = bubbleBtn2;
        this.bubbleBtn3 = bubbleBtn3;
        this.bubbleBtn4 = bubbleBtn4;
        this.bubbleButtons = bubbleButtons;
        this.bubbleContainer = bubbleContainer;
        this.bubbleDocCard = bubbleDocCard;
        this.bubbleDocName = bubbleDocName;
        this.bubbleDocSize = bubbleDocSize;
        this.bubbleForwardedLabel = bubbleForwardedLabel;
        this.bubbleImage = bubbleImage;
        this.bubbleImageFrame = bubbleImageFrame;
        this.bubbleLinkPreview = bubbleLinkPreview;
        this.bubbleMatches = bubbleMatches;
        this.bubblePlayIcon = bubblePlayIcon;
        this.bubbleReactionsRow = bubbleReactionsRow;
        this.bubbleReplyBody = bubbleReplyBody;
        this.bubbleReplyPreview = bubbleReplyPreview;
        this.bubbleSelectCheck = bubbleSelectCheck;
        this.bubbleSelectOverlay = bubbleSelectOverlay;
        this.bubbleStatusCard = bubbleStatusCard;
        this.bubbleStickerSaveBtn = bubbleStickerSaveBtn;
        this.bubbleTime = bubbleTime;
        this.bubbleVoiceCard = bubbleVoiceCard;
        this.bubbleVoiceDuration = bubbleVoiceDuration;
        this.bubbleVoiceName = bubbleVoiceName;
        this.bubbleVoicePlayBtn = bubbleVoicePlayBtn;
        this.bubbleVoiceProgress = bubbleVoiceProgress;
    }
}
