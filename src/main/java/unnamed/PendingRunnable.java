package unnamed;

import org.json.JSONObject;

/**
 * A fetch for a Live, off the main thread; kind 2: its top supporters (a list of
 * {@link LeaderboardEntry}, or null when the fetch failed), handed to the callback on the main thread.
 */
public final class PendingRunnable implements Action2 {
    public final long liveId;
    public final ResultCallback9 callback;
    public final int kind;

    public PendingRunnable(long liveId, ResultCallback9 callback, int kind) {
        this.liveId = liveId;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        JSONObject answer = LiveCallApi.request("/meetup/live/" + liveId + "/supporters", "GET", null);
        LiveCallApi.deliver(callback, answer != null && answer.optBoolean("ok")
                ? LeaderboardParser.parseLeaderboard(answer.optJSONArray("top")) : null);
        return KotlinUnit.INSTANCE;
    }
}
