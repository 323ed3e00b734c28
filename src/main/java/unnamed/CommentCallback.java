/*
 * Sends one asynchronous result back to the screen that asked for it. target and item are cast
 * according to kind, so a wrong pairing fails with ClassCastException. Kind 0 swaps the matching
 * TV chat row for a copy that carries the new reactions. Kind 1 drops a deleted comment from a
 * post's list and updates the empty view. Each branch first checks that its screen can still take
 * the result, and any other kind throws.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.dranotix.dranotix.profile.PostDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The answer about one comment; kind picks the screen: 0 the TV chat tab got the comment's new
 * reactions after a reaction toggle (a list; null when it failed), 1 the server's reply to a
 * post's comment deleted on PostDetailActivity (null when it failed).
 */
public final class CommentCallback implements ResultFunction {
    public final Object target;
    public final Object item;
    public final int kind;

    public CommentCallback(Object target, Object item, int kind) {
        this.target = target;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        switch (kind) {
            case 0: {
                ComposerHost host = (ComposerHost) target;
                TvComment comment = (TvComment) item;
                // With no binding or adapter there is nothing to update, so even a failed result
                // is dropped without a message.
                if (host.binding == null || host.adapter == null) {
                    return KotlinUnit.INSTANCE;
                }
                if (result == null) {
                    host.showStatus("Couldn't react \u2014 try again.", true);
                    return KotlinUnit.INSTANCE;
                }
                ArrayList items = host.adapter.items;
                for (int i = 0; i < items.size(); i++) {
                    TvComment shown = (TvComment) items.get(i);
                    // Rows are matched by commentId, so the adapter's current row is rebuilt
                    // rather than the item passed in. Only the first match is replaced, because of
                    // the break.
                    if (shown.commentId == comment.commentId) {
                        // Every field is copied from the shown row, and only the reactions
                        // argument comes from result.
                        items.set(i, new TvComment(shown.commentId, shown.body, shown.timestamp, shown.authorName,
                                shown.photoUrl, shown.avatarUrl, shown.avatarPosition, shown.replyTo, (List) result,
                                shown.kind, shown.ad, shown.isDj, shown.isMod));
                        // Only that row is redrawn; when no row matches, the list stays as it was.
                        host.adapter.notifyItemChanged(i);
                        break;
                    }
                }
                return KotlinUnit.INSTANCE;
            }
            case 1: {
                PostDetailActivity activity = (PostDetailActivity) target;
                JSONObject reply = (JSONObject) result;
                // A finishing activity gets neither a list change nor a toast.
                if (activity.isFinishing()) {
                    return KotlinUnit.INSTANCE;
                }
                // optBoolean gives false for a missing key, so a null reply and a reply without ok
                // both reach the error toast.
                if (reply != null && reply.optBoolean("ok")) {
                    // The comment and its replies leave the list in place.
                    activity.commentAdapter.removeComment(((CommentItem) this.item).id);
                    // Deleting the only comment leaves a count of 0, which shows the empty view; a
                    // count of 1 or more hides it.
                    activity.binding.emptyView.setVisibility(activity.commentAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                } else {
                    Toast.makeText(activity, "Couldn't delete that comment.", Toast.LENGTH_SHORT).show();
                }
                return KotlinUnit.INSTANCE;
            }
            default:
                throw new IllegalStateException("CommentCallback kind " + kind + " is not written");
        }
    }
}
