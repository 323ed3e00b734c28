/*
 * Applies an answer about one comment to the comments sheet, dropping it when the sheet's binding
 * is gone. Kind 0 inserts loaded replies; any other kind treats the value as the server's delete
 * result.
 */
package unnamed;

import android.widget.Toast;

import org.json.JSONObject;

/**
 * An answer about one comment of the comments sheet: kind 0 its replies came (a list, null when
 * the load failed), kind 1 its delete came back (the server's answer).
 */
public final class PostTask implements ResultFunction {
    public final CommentsSheet sheet;
    public final CommentItem comment;
    public final int kind;

    public PostTask(CommentsSheet sheet, CommentItem comment, int kind) {
        this.sheet = sheet;
        this.comment = comment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        CommentsSheet s = this.sheet;
        // A null binding means the sheet's views are gone, so the answer is ignored instead of
        // touching them.
        if (s.binding == null) {
            return KotlinUnit.INSTANCE;
        }
        if (this.kind == 0) {
            if (value == null) {
                Toast.makeText(s.requireContext(), "Couldn't load the replies.", Toast.LENGTH_SHORT).show();
            } else {
                s.commentAdapter.insertReplies(this.comment.id, (java.util.List) value);
            }
            return KotlinUnit.INSTANCE;
        }
        JSONObject answer = (JSONObject) value;
        if (answer != null && answer.optBoolean("ok")) {
            s.commentAdapter.removeComment(this.comment.id);
            s.comments.remove(this.comment);
            // This keeps the count from going below zero if it was already 0.
            if (s.totalCount > 0) {
                s.totalCount--;
            }
            s.updateCountLabel();
        } else {
            // isNull is checked first, so an error that is JSON null falls back to the default
            // message.
            String error = answer != null && !answer.isNull("error") ? answer.optString("error", null) : null;
            Toast.makeText(s.requireContext(), error != null ? error : "Couldn't delete that comment.", Toast.LENGTH_SHORT).show();
        }
        return KotlinUnit.INSTANCE;
    }
}
