/*
 * Holds the views of one inflated layout as final fields. The constructor only assigns each
 * argument to the field of the same name, without lookups or checks. Several arguments share a
 * type (six ImageButtons, two RecyclerViews, two ProgressBars, three FrameLayouts), so a swap
 * between them compiles and silently binds the wrong view. The nested layouts (bottom nav, top
 * bar, now-playing header, skeleton) are held as their own binding objects.
 */
package unnamed;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranotix.dranotix.tv.ReceptionWavesView;

/**
 * The views of the TV chat tab (layout fragment_tv): comment list, composer bar, votes, live
 * audio controls and the now-playing header.
 */
public final class StatusComposerBinding {
    /**
     * The layout's root view, passed in first.
     */
    public final FrameLayout root;
    public final BottomNavBinding bottomNav;
    public final LinearLayout composerBar;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final TopbarBinding topBar;
    /**
     * Shown while live audio buffers; not to be confused with sendProgress, the other ProgressBar
     * argument.
     */
    public final ProgressBar audioBuffering;
    public final ImageButton audioToggle;
    public final EditText commentInput;
    public final TextView composeStatus;
    public final ImageButton emojiBtn;
    public final TextView emptyText;
    public final LinearLayout inputCapsule;
    public final FrameLayout keyboardPanel;
    /**
     * The second RecyclerView, separate from the comment list in recyclerView.
     */
    public final RecyclerView mentionSuggestions;
    public final NowPlayingBinding nowHeader;
    public final ImageButton photoAttachBtn;
    public final FrameLayout photoPreviewFrame;
    public final ImageView photoPreviewImage;
    public final ImageButton photoRemoveBtn;
    /**
     * The only view of an app-specific class in this binding.
     */
    public final ReceptionWavesView reception;
    public final ImageButton sendBtn;
    public final ProgressBar sendProgress;
    public final LayoutHolder2 skeleton;
    /**
     * voteDislike and voteLike are adjacent ImageButton arguments at the end of the constructor,
     * so their order is easy to mix up.
     */
    public final ImageButton voteDislike;
    public final ImageButton voteLike;

    /**
     * Arguments follow the field declaration order; each is stored as given, null included.
     */
    public StatusComposerBinding(FrameLayout root, BottomNavBinding bottomNav, LinearLayout composerBar,
            RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, TopbarBinding topBar, ProgressBar audioBuffering,
            ImageButton audioToggle, EditText commentInput, TextView composeStatus, ImageButton emojiBtn, TextView emptyText,
            LinearLayout inputCapsule, FrameLayout keyboardPanel, RecyclerView mentionSuggestions, NowPlayingBinding nowHeader,
            ImageButton photoAttachBtn, FrameLayout photoPreviewFrame, ImageView photoPreviewImage, ImageButton photoRemoveBtn,
            ReceptionWavesView reception, ImageButton sendBtn, ProgressBar sendProgress, LayoutHolder2 skeleton,
            ImageButton voteDislike, ImageButton voteLike) {
        this.root = root;
        this.bottomNav = bottomNav;
        this.composerBar = composerBar;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.topBar = topBar;
        this.audioBuffering = audioBuffering;
        this.audioToggle = audioToggle;
        this.commentInput = commentInput;
        this.composeStatus = composeStatus;
        this.emojiBtn = emojiBtn;
        this.emptyText = emptyText;
        this.inputCapsule = inputCapsule;
        this.keyboardPanel = keyboardPanel;
        this.mentionSuggestions = mentionSuggestions;
        this.nowHeader = nowHeader;
        this.photoAttachBtn = photoAttachBtn;
        this.photoPreviewFrame = photoPreviewFrame;
        this.photoPreviewImage = photoPreviewImage;
        this.photoRemoveBtn = photoRemoveBtn;
        this.reception = reception;
        this.sendBtn = sendBtn;
        this.sendProgress = sendProgress;
        this.skeleton = skeleton;
        this.voteDislike = voteDislike;
        this.voteLike = voteLike;
    }
}
