/*
 * A runnable that posts the watch time and a completed flag to a meetup status view endpoint. It
 * calls the callback on the main handler only when the reply carries an error containing
 * "unavailable".
 */
package unnamed;

import org.json.JSONObject;

public final class MeetupStatusReporter implements Runnable {

    public final boolean completed;
    public final long watchMs;
    public final Action2 callback;
    public final int statusId;

    public MeetupStatusReporter(int n, long l, boolean bl, Action2 action2) {
        this.statusId = n;
        this.watchMs = l;
        this.completed = bl;
        this.callback = action2;
    }

    @Override
    public final void run() {
        String string = Registry.concat(this.statusId, "/meetup/status/", "/view");
        // Example body for watchMs 1500 and completed true: watchMs=1500&completed=1.
        JSONObject jSONObject = ProfileApi.postForm(string, "watchMs=" + this.watchMs + "&completed=" + (this.completed ? 1 : 0));
        Action2 action2 = this.callback;
        // A missing callback, a null reply or an ok reply ends the run without any callback.
        if (action2 == null) return;
        if (jSONObject == null) return;
        if (jSONObject.optBoolean("ok")) return;
        string = jSONObject.optString("error");
        if (!Strings.contains(string, "unavailable", true)) return;
        // The callback is posted to StatusApi.MAIN_HANDLER rather than invoked on the thread
        // running this task.
        StatusApi.MAIN_HANDLER.post(action2::invoke);
    }
}
