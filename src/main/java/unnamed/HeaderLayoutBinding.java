/*
 * Holds the views of a poll post: the nested header and action-row bindings plus the options
 * container, question and total texts. The constructor only stores the given references and does
 * no lookup of its own.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of item_feed_poll_post: header, question, options, vote total and the action row.
 */
public final class HeaderLayoutBinding {
    public final LinearLayout root;
    public final CommentItemBinding actionRow;
    public final HeaderBinding header;
    public final LinearLayout optionsContainer;
    public final TextView question;
    public final TextView total;

    public HeaderLayoutBinding(LinearLayout root, CommentItemBinding actionRow, HeaderBinding header, LinearLayout optionsContainer, TextView question, TextView total) {
        this.root = root;
        this.actionRow = actionRow;
        this.header = header;
        this.optionsContainer = optionsContainer;
        this.question = question;
        this.total = total;
    }
}
