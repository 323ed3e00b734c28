package unnamed;

import android.widget.Toast;

import com.dranotix.dranotix.profile.PostDetailActivity;

/**
 * The replies of a post detail comment came back (kind 0): they are shown under it, or a null
 * list (the request failed) says so.
 */
public final class PostDetailCallback implements ResultFunction {
    public final PostDetailActivity activity;
    public final CommentItem comment;
    public final int kind;

    public PostDetailCallback(PostDetailActivity activity, CommentItem comment, int kind) {
        this.activity = activity;
        this.comment = comment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        PostDetailActivity a = this.activity;
        if (a.isFinishing() || a.isDestroyed()) {
            return KotlinUnit.INSTANCE;
        }
        if (value == null) {
            Toast.makeText(a, "Couldn't load the replies.", Toast.LENGTH_SHORT).show();
            return KotlinUnit.INSTANCE;
        }
        a.commentAdapter.insertReplies(this.comment.id, (java.util.List) value);
        return KotlinUnit.INSTANCE;
    }
}
