package unnamed;

import org.json.JSONObject;

/**
 * Fetches a Live's running stats off the main thread and hands them (a {@link LiveStats}, or null
 * when the fetch failed or carried none) to the callback on the main thread.
 */
public final class LiveStatsTask implements Action2 {
    public final long liveId;
    public final ResultCallback9 callback;
    public final int kind;

    public LiveStatsTask(long liveId, ResultCallback9 callback, int kind) {
        this.liveId = liveId;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        JSONObject result = LiveCallApi.request("/meetup/live/" + liveId + "/stats", "GET", null);
        JSONObject stats = result != null ? result.optJSONObject("stats") : null;
        LiveCallApi.deliver(callback, stats != null ? LiveStatsJsonParser.parse(stats) : null);
        return KotlinUnit.INSTANCE;
    }
}
