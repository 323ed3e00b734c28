/*
 * Groups the views of an inflated screen so handlers reach them as fields instead of repeating
 * lookups. The constructor stores a fixed set of final view references. bind() fills only four of
 * those and sets the mutable chat-thread fields by looking up ids on the same root. Code working
 * with an instance from bind() should read the mutable fields and treat most constructor fields as
 * null.
 */
package unnamed;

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

/** Holds the views of an inflated screen layout. */
public final class ChatScreenViews {
    /**
     * bind() casts the inflated root to FrameLayout, so a layout with any other root type fails
     * there with ClassCastException.
     */
    public final FrameLayout rootView;
    public final BottomNavBinding bottomNavBinding;
    /**
     * After bind(), this field and every other constructor field except rootView,
     * bottomNavBinding, footer and messageList are null.
     */
    public final FrameLayout overflowButton;
    public final LinearLayout backButton;
    public final View divider;
    public final LinearLayout emptyState;
    public final TextView footerButton;
    /**
     * bind() puts the reply bar (R.id.chatReplyBar) here.
     */
    public final LinearLayout footer;
    public final TextView unreadIndicator;
    public final ImageButton footerLabel;
    public final TextView statusLabel;
    public final TextView statusIcon;
    public final ImageButton statusButton;
    public final TextView progressBar;
    public final ImageButton textMoreButton;
    public final TextView actionBar;
    public final ImageButton actionButton;
    public final ImageButton chevron;
    public final TextView countdownLabel;
    public final ImageButton image;
    public final TextView imagePlaceholder;
    public final TextView footerNav;
    public final ImageView emptyView;
    /**
     * bind() puts the chat message RecyclerView here, typed only as View; suggestionList refers to
     * the same instance.
     */
    public final View messageList;
    public final LinearLayout emptyCard;
    public final LinearLayout emptyHandleLabel;
    public final EditText emptyHint;
    public final ProgressBar statusBar;
    public final ImageButton tab;
    public final ImageButton addButton;
    public final RecyclerView spinner;
    public final LinearLayout fab;
    public final TextView pager;
    public final ImageButton scrim;
    public final ProgressBar settingsRow;
    public final ImageButton unlockCard;
    public final LinearLayout unlockInput;
    public final RecyclerView unlockInputContainer;
    public final LinearLayout unlockInputText;
    public final LinearLayout unlockedBanner;
    public final ImageButton unlockedStatusBar;
    public final TextView unlockedTitle;
    public final ImageButton button;

    /**
     * Assigns each argument unchanged with no null checks, so any slot may be null; bind() passes
     * null for all but four.
     */
    public ChatScreenViews(FrameLayout rootView, BottomNavBinding bottomNavBinding, FrameLayout overflowButton,
            LinearLayout backButton, View divider, LinearLayout emptyState, TextView footerButton, LinearLayout footer,
            TextView unreadIndicator, ImageButton footerLabel, TextView statusLabel, TextView statusIcon,
            ImageButton statusButton, TextView progressBar, ImageButton textMoreButton, TextView actionBar,
            ImageButton actionButton, ImageButton chevron, TextView countdownLabel, ImageButton image,
            TextView imagePlaceholder, TextView footerNav, ImageView emptyView, View messageList,
            LinearLayout emptyCard, LinearLayout emptyHandleLabel, EditText emptyHint, ProgressBar statusBar,
            ImageButton tab, ImageButton addButton, RecyclerView spinner, LinearLayout fab, TextView pager,
            ImageButton scrim, ProgressBar settingsRow, ImageButton unlockCard, LinearLayout unlockInput,
            RecyclerView unlockInputContainer, LinearLayout unlockInputText, LinearLayout unlockedBanner,
            ImageButton unlockedStatusBar, TextView unlockedTitle, ImageButton button) {
        this.rootView = rootView;
        this.bottomNavBinding = bottomNavBinding;
        this.overflowButton = overflowButton;
        this.backButton = backButton;
        this.divider = divider;
        this.emptyState = emptyState;
        this.footerButton = footerButton;
        this.footer = footer;
        this.unreadIndicator = unreadIndicator;
        this.footerLabel = footerLabel;
        this.statusLabel = statusLabel;
        this.statusIcon = statusIcon;
        this.statusButton = statusButton;
        this.progressBar = progressBar;
        this.textMoreButton = textMoreButton;
        this.actionBar = actionBar;
        this.actionButton = actionButton;
        this.chevron = chevron;
        this.countdownLabel = countdownLabel;
        this.image = image;
        this.imagePlaceholder = imagePlaceholder;
        this.footerNav = footerNav;
        this.emptyView = emptyView;
        this.messageList = messageList;
        this.emptyCard = emptyCard;
        this.emptyHandleLabel = emptyHandleLabel;
        this.emptyHint = emptyHint;
        this.statusBar = statusBar;
        this.tab = tab;
        this.addButton = addButton;
        this.spinner = spinner;
        this.fab = fab;
        this.pager = pager;
        this.scrim = scrim;
        this.settingsRow = settingsRow;
        this.unlockCard = unlockCard;
        this.unlockInput = unlockInput;
        this.unlockInputContainer = unlockInputContainer;
        this.unlockInputText = unlockInputText;
        this.unlockedBanner = unlockedBanner;
        this.unlockedStatusBar = unlockedStatusBar;
        this.unlockedTitle = unlockedTitle;
        this.button = button;
    }

    // The chat thread screen's views, under the names its handlers use; set by bind().
    public View headerView;
    public ImageView avatarImage;
    public TextView avatarInitial;
    public TextView titleText;
    public TextView statusText;
    /**
     * bind() fills this from R.id.chatTyping.
     */
    public TextView footnote;
    public View loadingView;
    /**
     * The same RecyclerView as messageList (R.id.chatMessages).
     */
    public RecyclerView suggestionList;
    public EditText messageInput;
    /**
     * Holds the reply title view (R.id.chatReplyTitle); subtitle below holds the reply text
     * (R.id.chatReplyText).
     */
    public TextView counter;
    public TextView subtitle;
    /**
     * Holds the selection count view (R.id.chatSelectionCount).
     */
    public TextView label;
    /**
     * Holds the forward control (R.id.chatForward); hint below holds the select-all view
     * (R.id.chatSelectAll).
     */
    public View menuButton;
    public TextView hint;
    /**
     * Holds the emoji button (R.id.chatEmoji).
     */
    public ImageButton deleteButton;
    public View overlay;
    public ImageButton voicePlayButton;
    public ProgressBar voiceProgress;
    /**
     * The same ImageButton as voicePlayButton after bind(), so a click listener set through either
     * field replaces one set through the other.
     */
    public ImageButton retryButton;

    /** Looks up the chat thread screen's views in its inflated layout. */
    public static ChatScreenViews bind(View root) {
        // findViewById returns null when the id is absent from this layout, and so does every
        // lookup below; nothing here checks for it.
        RecyclerView list = root.findViewById(R.id.chatMessages);
        LinearLayout replyBar = root.findViewById(R.id.chatReplyBar);
        // The app's bottom navigation under the composer.
        BottomNavBinding nav = BottomNavBinding.bind(root.findViewById(R.id.chatBottomNav));
        // Arguments are matched by position: replyBar is the eighth (footer) and list the
        // twenty-fourth (messageList). Shifting one null would quietly move them into other
        // fields.
        ChatScreenViews v = new ChatScreenViews((FrameLayout) root, nav, null, null, null, null, null, replyBar,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, list,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null);
        // Each lookup is assigned to a field of a fixed view type, so an id bound to a different
        // view class fails here with ClassCastException.
        v.headerView = root.findViewById(R.id.chatHeader);
        v.avatarImage = root.findViewById(R.id.chatAvatarImage);
        v.avatarInitial = root.findViewById(R.id.chatAvatarInitial);
        v.titleText = root.findViewById(R.id.chatTitle);
        v.statusText = root.findViewById(R.id.chatStatus);
        v.footnote = root.findViewById(R.id.chatTyping);
        v.loadingView = root.findViewById(R.id.chatLoading);
        v.suggestionList = list;
        v.messageInput = root.findViewById(R.id.chatInput);
        v.counter = root.findViewById(R.id.chatReplyTitle);
        v.subtitle = root.findViewById(R.id.chatReplyText);
        v.label = root.findViewById(R.id.chatSelectionCount);
        v.menuButton = root.findViewById(R.id.chatForward);
        v.hint = root.findViewById(R.id.chatSelectAll);
        v.deleteButton = root.findViewById(R.id.chatEmoji);
        v.overlay = root.findViewById(R.id.chatOverlay);
        v.voicePlayButton = root.findViewById(R.id.chatVoicePlay);
        v.voiceProgress = root.findViewById(R.id.chatVoiceProgress);
        // An alias, not a second lookup, so changing the icon or visibility through one field
        // changes what the other shows too.
        v.retryButton = v.voicePlayButton;
        return v;
    }
}
