package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * One TV chat comment row (Listing2 mode 1) and its taps: a mentioned handle, the comment's
 * actions menu, a reaction chip, reply, and the author's sheet.
 */
public final class TvRowViewHolder extends RecyclerView.ViewHolder {
    /** The server's comment time format ("2024-01-01T10:00:00", UTC). */
    public static final DateFormat DATE_FORMAT = utcFormat();

    public final CommentItemBinding itemBinding;
    /** Gets a mentioned handle (without "@"). */
    public final ResultCallback9 onHandle;
    /** Gets the comment whose actions menu opens (long press). */
    public final ResultCallback9 onActions;
    /** Gets (comment, emoji) for a tapped reaction chip. */
    public final Function2 onReaction;
    /** Gets the comment to reply to. */
    public final ResultCallback9 onReply;
    /** Gets the comment whose author's sheet opens. */
    public final ResultCallback9 onAuthor;

    public TvRowViewHolder(CommentItemBinding itemBinding, ResultCallback9 onHandle, ResultCallback9 onActions,
            Function2 onReaction, ResultCallback9 onReply, ResultCallback9 onAuthor) {
        super((android.view.View) itemBinding.root);
        this.itemBinding = itemBinding;
        this.onHandle = onHandle;
        this.onActions = onActions;
        this.onReaction = onReaction;
        this.onReply = onReply;
        this.onAuthor = onAuthor;
    }

    /** Toggles the viewer's reaction emoji on comment. */
    public final void onReact(TvComment comment, String emoji) {
        onReaction.invoke(comment, emoji);
    }

    private static DateFormat utcFormat() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }
}
