package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.CookieManager;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * The stickers backend (/meetup/stickers/..., /hub/stickers). The calls block, so they run on
 * {@link #EXECUTOR}; answers go back to the callers' callbacks on the main thread. A failed call
 * gives null.
 */
public final class StickerApi {
    /** Runs the sticker calls one at a time, in order. */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    /** Same as {@link #EXECUTOR}. */
    public static final ExecutorService executor = EXECUTOR;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StickerApi() {
    }

    private static HttpURLConnection open(String path, String method) throws java.io.IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(AppBackend.url().concat(path)).openConnection();
        connection.setRequestMethod(method);
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(20000);
        connection.setInstanceFollowRedirects(false);
        String cookie = CookieManager.getInstance().getCookie(AppBackend.url());
        if (cookie != null) {
            connection.setRequestProperty("Cookie", cookie);
        }
        connection.setRequestProperty("Accept", "application/json");
        return connection;
    }

    /** GETs the path; the JSON reply, or null on any failure. */
    public static JSONObject getJson(String path) {
        try {
            return readResponse(open(path, "GET"));
        } catch (Exception e) {
            Log.e("StickerApi", "GET " + path + " failed", e);
            return null;
        }
    }

    /** POSTs the url-encoded form body to the path; the JSON reply, or null on any failure. */
    public static JSONObject postJson(String path, String formBody) {
        try {
            HttpURLConnection connection = open(path, "POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(formBody.getBytes(StandardCharsets.UTF_8));
            }
            return readResponse(connection);
        } catch (Exception e) {
            Log.e("StickerApi", "POST " + path + " failed", e);
            return null;
        }
    }

    /**
     * The reply as JSON (the error body for a non-2xx status, so the server's "error" text gets
     * through); null when there is no JSON body.
     */
    public static JSONObject readResponse(HttpURLConnection connection) {
        return StatusApi.readJsonResponse(connection);
    }

    /** Hands value to callback on the main thread. */
    public static void deliver(ResultCallback9 callback, Object value) {
        MAIN.post(() -> callback.invoke(value));
    }

    /** Same as {@link #deliver(ResultCallback9, Object)}. */
    public static void postToMain(ResultCallback9 callback, Object value) {
        deliver(callback, value);
    }

    /** Same as {@link #deliver(ResultCallback9, Object)}. */
    public static void postResult(ResultCallback9 callback, Object value) {
        deliver(callback, value);
    }

    /**
     * Saves a public sticker into the user's library on {@link #EXECUTOR}; the callback gets a
     * {@link StickerResult} (never null).
     */
    public static void addToLibrary(long stickerId, ResultCallback9 callback) {
        EXECUTOR.execute(() -> {
            JSONObject json = postJson("/meetup/stickers/" + stickerId + "/save", "");
            StickerResult result = StickerResult.EMPTY;
            if (json != null) {
                String error = json.isNull("error") ? null : json.optString("error", null);
                result = new StickerResult(json.optBoolean("ok", false), error, null);
            }
            deliver(callback, result);
        });
    }
}
