package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BackgroundTasks {

    /**
     * A single thread runs submitted tasks one at a time in submission order.
     */
    public static final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();

    /**
     * Handler bound to the main looper, for posting work back to the UI thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Reads the viewer's TV chat settings (/tv-handle/state.json) on the background thread and
     * posts them, or null when the request failed, to callback on the main thread.
     */
    public static void run(ResultCallback9 callback) {
        backgroundExecutor.execute(() -> {
            org.json.JSONObject json = TvApi.get("/tv-handle/state.json");
            ChatSettings settings = null;
            if (json != null && json.optBoolean("ok", true)) {
                String handle = json.isNull("handle") ? null : json.optString("handle", null);
                String status = json.isNull("handleStatus") ? null : json.optString("handleStatus", null);
                settings = new ChatSettings(handle, status, json.optInt("maxCommentLength", 0));
            }
            ChatSettings result = settings;
            mainHandler.post(() -> callback.invoke(result));
        });
    }

    /** Runs task on the background thread, after the tasks already given. */
    public static void execute(Runnable task) {
        backgroundExecutor.execute(task);
    }

    /**
     * Returns immediately, and the event is sent later on the background thread.
     */
    public static void trackEvent(Context context, String eventName, String variant, Long durationMs) {
        backgroundExecutor.execute(new DispatchRunnable(eventName, variant, durationMs, 27));
    }


}
