package unnamed;

import android.view.View;
import android.widget.Toast;

/**
 * The answer to a comment sent from the comments sheet (kind 0 text, kind 1 with a sticker): the
 * new comment joins the list, under its parent for a reply, and a sent text leaves the input; or
 * the error shows.
 */
public final class ReplyCallback implements ApiCallback {
    public final CommentsSheet sheet;
    /** The comment answered, or null for a top-level comment. */
    public final Integer parentId;
    public final int kind;

    public ReplyCallback(CommentsSheet sheet, Integer parentId, int kind) {
        this.sheet = sheet;
        this.parentId = parentId;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result, Object error) {
        CommentsSheet s = this.sheet;
        s.isSending = false;
        if (s.binding == null) {
            return KotlinUnit.INSTANCE;
        }
        CommentItem comment = (CommentItem) result;
        if (comment == null) {
            Toast.makeText(s.requireContext(), error != null ? (String) error : "Couldn't post that comment.", Toast.LENGTH_SHORT).show();
            return KotlinUnit.INSTANCE;
        }
        if (this.parentId != null) {
            s.commentAdapter.addReply(this.parentId, comment);
        } else {
            s.comments.add(comment);
            s.commentAdapter.addComment(comment);
            s.binding.recyclerView.scrollToPosition(s.commentAdapter.getItemCount() - 1);
        }
        s.totalCount++;
        CounterRegistry.instance.increment(s.postId, s.type, s.commentCount);
        s.binding.emptyView.setVisibility(View.GONE);
        s.updateCountLabel();
        s.resetReplyState();
        if (this.kind == 0) {
            s.binding.input.setText("");
        }
        return KotlinUnit.INSTANCE;
    }
}
