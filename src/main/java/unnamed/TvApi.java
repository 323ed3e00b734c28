package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.CookieManager;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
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

    /** Like {@link #postForm} with a 60 s read timeout, for requests the server answers slowly. */
    public static JSONObject postFormLongRead(String path, String formBody) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(AppBackend.url().concat(path)).openConnection();
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(60000);
            conn.setDoOutput(true);
            conn.setInstanceFollowRedirects(false);
            String cookie = CookieManager.getInstance().getCookie(AppBackend.url());
            if (cookie != null) {
                conn.setRequestProperty("Cookie", cookie);
            }
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            conn.setRequestProperty("Accept", "application/json");
            try (OutputStream body = conn.getOutputStream()) {
                body.write(formBody.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
            return ChatApi.readJsonResponse(conn);
        } catch (Throwable e) {
            Log.e("TvApi", "POST " + path + " failed", e);
            return null;
        }
    }

    /** Posts callback.onResult(value) to the main thread. */
    public static void postOnMainThread(ResultCallback9 callback, Object value) {
        mainHandler.post(() -> callback.onResult(value));
    }

    /** Same as {@link #postOnMainThread}. */
    public static void deliver(ResultCallback9 callback, Object value) {
        postOnMainThread(callback, value);
    }
}
