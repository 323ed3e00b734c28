/*
 * Sends one comment request and ends by posting the outcome to the main handler. The JSON body
 * holds the type, post id, text (empty when null) and sticker id, and it adds parentId only for a
 * reply. A request succeeds only when the answer has ok true and a comment object. Otherwise the
 * task uses the server's error string, or a fixed message when there is none or when anything
 * throws.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Posts a comment that carries a sticker (its id) and optional text, as a reply when parentId is
 * set; the callback gets the new comment or the error, on the main thread.
 */
public final class MediaCommentTask implements Runnable {
    public final String type;
    public final int postId;
    public final long stickerId;
    public final String text;
    public final Long parentId;
    public final ApiCallback callback;

    public MediaCommentTask(String type, int postId, long stickerId, String text, Long parentId, ApiCallback callback) {
        this.type = type;
        this.postId = postId;
        this.stickerId = stickerId;
        this.text = text;
        this.parentId = parentId;
        this.callback = callback;
    }

    @Override
    public void run() {
        CommentItem comment = null;
        String error = null;
        try {
            JSONObject body = new JSONObject().put("type", this.type).put("id", this.postId)
                    .put("body", this.text != null ? this.text : "").put("stickerId", this.stickerId);
            if (this.parentId != null) {
                body.put("parentId", this.parentId.longValue());
            }
            JSONObject answer = ApiClient.postJson("/meetup/posts/comments", body);
            // A missing answer and an ok that is false or absent both count as failure.
            boolean ok = answer != null && answer.optBoolean("ok");
            JSONObject c = ok ? answer.optJSONObject("comment") : null;
            if (c != null) {
                comment = CommentParser.fromJson(c);
            } else {
                // isNull skips a JSON null error, which optString would otherwise return as text.
                error = answer != null && !answer.isNull("error") ? answer.optString("error", null) : null;
                if (error == null) {
                    error = "Couldn't post that comment.";
                }
            }
        } catch (Exception e) {
            error = "Couldn't post that comment.";
        }
        // On success comment is set and error stays null; on failure error holds the message.
        ApiClient.MAIN_HANDLER.post(new ResultPost(this.callback, comment, error, 0));
    }
}
