package unnamed;

import org.json.JSONObject;

/**
 * Sends a poll vote ("/meetup/posts/{id}/vote") of the immersive viewer or the feed off the main
 * thread and hands the server's poll, or null when the vote failed, to the answer task on the
 * main thread.
 */
public class PollVoteSender implements Runnable {
    public final int optionId;
    public final int postId;
    public final PostCommentTask answer;

    public PollVoteSender(int optionId, int postId, PostCommentTask answer) {
        this.optionId = optionId;
        this.postId = postId;
        this.answer = answer;
    }

    @Override
    public void run() {
        Poll counted = null;
        try {
            JSONObject reply = FeedApi.postJson("/meetup/posts/" + postId + "/vote", new JSONObject().put("option", optionId));
            if (reply != null && reply.optBoolean("ok") && reply.optJSONObject("poll") != null) {
                counted = PollParser.parsePoll(reply.getJSONObject("poll"));
            }
        } catch (Exception e) {
            counted = null;
        }
        Poll result = counted;
        FeedApi.mainHandler.post(() -> answer.applyVote(result));
    }
}
