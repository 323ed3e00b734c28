package unnamed;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The TV backend calls (comments, votes, now playing, gifts): blocking JSON requests run on
 * {@link #executor}, answers posted back to the main thread. Requests carry the WebView's
 * cookies like the other backend clients.
 */
public final class TvApi {
    /** One thread runs the TV requests in order. */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /** Same as {@link #executor}. */
    public static final ExecutorService backgroundExecutor = executor;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private TvApi() {
    }

    /** Blocking GET of path; the JSON answer or null on any failure. */
    public static JSONObject get(String path) {
        return ChatApi.getJson(path);
    }

    /** Blocking form POST; the JSON answer (also of an error status) or null. */
    public static JSONObject postForm(String path, String formBody) {
        return ChatApi.postJson(path, formBody);
    }

    /** The form POST of WebApi.postFormLongRead: the JSON answer (also of an error status) or null. */
    public static JSONObject postFormLongRead(String path, String formBody) {
        return WebApi.postFormLongRead(path, formBody);
    }

    /** Posts callback.onResult(value) to the main thread. */
    public static void postOnMainThread(ResultCallback9 callback, Object value) {
        mainHandler.post(() -> callback.invoke(value));
    }

    /** Same as {@link #postOnMainThread}. */
    public static void deliver(ResultCallback9 callback, Object value) {
        postOnMainThread(callback, value);
    }
}
