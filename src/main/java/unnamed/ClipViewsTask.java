package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/** Reports the ids of posts and clips the viewer saw (POST /meetup/clips/views); nothing answers. */
public final class ClipViewsTask implements Runnable {
    public final List ids;

    public ClipViewsTask(List ids) {
        this.ids = ids;
    }

    @Override
    public final void run() {
        JSONObject body;
        try {
            body = new JSONObject().put("ids", new JSONArray(ids));
        } catch (JSONException impossible) {
            throw new IllegalStateException(impossible);
        }
        // A lost report is not retried; the counts are only a hint.
        FeedApi.postJson("/meetup/clips/views", body);
    }
}
