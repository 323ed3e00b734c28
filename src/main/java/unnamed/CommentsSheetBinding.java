/*
 * Holds the fifteen views of the comments sheet as final fields. The constructor only stores what
 * it is given, so each field is exactly as null or non-null as its argument.
 */
package unnamed;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** The views of the comments sheet (fragment_comments_sheet), found by CommentsSheet. */
public final class CommentsSheetBinding {
    public final LinearLayout root;
    public final ImageButton closeButton;
    public final TextView count;
    public final ImageButton emojiToggleButton;
    public final TextView emptyView;
    public final EditText input;
    /** Where the emoji, GIF and sticker panel goes in place of the keyboard. */
    public final FrameLayout keyboardContainer;
    public final RecyclerView pendingMediaList;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final LinearLayout replyBar;
    public final ImageButton replyCancelButton;
    public final TextView replyingToLabel;
    /**
     * A TextView, unlike the other controls of the bar, which are ImageButtons.
     */
    public final TextView sendButton;
    public final ImageButton sortButton;

    /**
     * After root, the parameters run in alphabetical order of field name. Four of them are
     * ImageButtons (closeButton, emojiToggleButton, replyCancelButton, sortButton), so swapping
     * two of these still compiles but wires the wrong view.
     */
    public CommentsSheetBinding(LinearLayout root, ImageButton closeButton, TextView count, ImageButton emojiToggleButton,
                                TextView emptyView, EditText input, FrameLayout keyboardContainer, RecyclerView pendingMediaList,
                                ProgressBar progressBar, RecyclerView recyclerView, LinearLayout replyBar,
                                ImageButton replyCancelButton, TextView replyingToLabel, TextView sendButton, ImageButton sortButton) {
        this.root = root;
        this.closeButton = closeButton;
        this.count = count;
        this.emojiToggleButton = emojiToggleButton;
        this.emptyView = emptyView;
        this.input = input;
        this.keyboardContainer = keyboardContainer;
        this.pendingMediaList = pendingMediaList;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.replyBar = replyBar;
        this.replyCancelButton = replyCancelButton;
        this.replyingToLabel = replyingToLabel;
        this.sendButton = sendButton;
        this.sortButton = sortButton;
    }
}
