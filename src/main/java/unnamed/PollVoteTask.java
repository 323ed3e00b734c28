package unnamed;

import org.json.JSONObject;

/**
 * Sends a feed poll vote (off the main thread). The row already shows the vote; the server's poll
 * replaces it when the vote is taken, and the poll as it was before comes back when it is not.
 */
public final class PollVoteTask implements Runnable {
    public final int optionId;
    public final FeedPost post;
    public final Poll previous;
    public final MeetupFeedFragment fragment;
    public final int position;

    public PollVoteTask(int optionId, FeedPost post, Poll previous, MeetupFeedFragment fragment, int position) {
        this.optionId = optionId;
        this.post = post;
        this.previous = previous;
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() {
        Poll answered = null;
        try {
            JSONObject answer = ApiClient.postJson("/meetup/posts/" + post.id + "/vote", new JSONObject().put("option", optionId));
            if (answer != null && answer.optBoolean("ok") && answer.optJSONObject("poll") != null) {
                answered = PollParser.parsePoll(answer.getJSONObject("poll"));
            }
        } catch (Exception e) {
            answered = null;
        }
        Poll result = answered;
        ApiClient.MAIN_HANDLER.post(() -> {
            post.poll = result != null ? result : previous;
            FeedAdapter adapter = fragment.adapter;
            if (adapter != null && position < adapter.getItemCount()) {
                adapter.notifyItemChanged(position);
            }
        });
    }
}
