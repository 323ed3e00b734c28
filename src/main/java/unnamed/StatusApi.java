package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.CookieManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * The status feature's backend calls. They block on network I/O, so they run off the main thread
 * (on {@link #EXECUTOR}); results go back through {@link #MAIN_HANDLER}. Failures are logged and
 * give null.
 */
public final class StatusApi {
    public static final StatusApi INSTANCE = new StatusApi();
    /** Runs the calls one at a time, in order. */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    /** Same as {@link #EXECUTOR}. */
    public static final ExecutorService executor = EXECUTOR;
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    /** Same as {@link #MAIN_HANDLER}. */
    public static final Handler mainHandler = MAIN_HANDLER;

    private static final String TAG = "StatusApi";

    private StatusApi() {
    }

    /** The session cookie of the backend, or null when there is none. */
    public static String getCookie2() {
        return CookieManager.getInstance().getCookie(AppBackend.url());
    }

    /** Same as {@link #getCookie2()}. */
    public static String cookie() {
        return getCookie2();
    }

    /** Same as {@link #getCookie2()}. */
    public static String cookieHeader() {
        return getCookie2();
    }

    private static HttpURLConnection open(String path, String method) throws java.io.IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(AppBackend.url().concat(path)).openConnection();
        connection.setRequestMethod(method);
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(20000);
        connection.setInstanceFollowRedirects(false);
        String cookie = getCookie2();
        if (cookie != null) {
            connection.setRequestProperty("Cookie", cookie);
        }
        connection.setRequestProperty("Accept", "application/json");
        return connection;
    }

    /** GETs the path; the JSON reply, or null on any failure. */
    public static JSONObject getJson(String path) {
        try {
            return readJsonResponse(open(path, "GET"));
        } catch (Exception e) {
            Log.e(TAG, "GET " + path + " failed", e);
            return null;
        }
    }

    /** POSTs the form body to the path; the JSON reply, or null on any failure. */
    public static JSONObject postJson(String path, String formBody) {
        try {
            HttpURLConnection connection = open(path, "POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(formBody.getBytes(StandardCharsets.UTF_8));
            }
            return readJsonResponse(connection);
        } catch (Exception e) {
            Log.e(TAG, "POST " + path + " failed", e);
            return null;
        }
    }

    /**
     * Reads the reply (the error stream for a non-2xx status) as JSON; null when there is no body,
     * the Content-Type does not say json, or the body does not parse.
     */
    public static JSONObject readJsonResponse(HttpURLConnection connection) {
        try {
            int code = connection.getResponseCode();
            String contentType = connection.getContentType();
            InputStream in = code >= 200 && code < 300 ? connection.getInputStream() : connection.getErrorStream();
            if (in == null || contentType == null || !contentType.toLowerCase().contains("json")) {
                Log.e(TAG, connection.getURL() + " -> unexpected response: code=" + code + " contentType=" + contentType);
                return null;
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream input = in) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = input.read(buffer)) != -1) {
                    body.write(buffer, 0, n);
                }
            }
            return new JSONObject(body.toString("UTF-8"));
        } catch (Exception e) {
            Log.e(TAG, connection.getURL() + " -> reading JSON failed", e);
            return null;
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Fetches the number of statuses not seen yet on {@link #EXECUTOR} and hands it to the callback
     * on the main thread; null when the reply has no count.
     */
    public static void submit(ResultCallback9 callback) {
        EXECUTOR.execute(() -> {
            JSONObject json = getJson("/meetup/status/unseen-count");
            Integer count = json != null && json.has("count") ? Integer.valueOf(json.optInt("count")) : null;
            MAIN_HANDLER.post(() -> callback.invoke(count));
        });
    }

    /** Same as {@link #readJsonResponse(HttpURLConnection)}. */
    public static JSONObject readJson(HttpURLConnection connection) {
        return readJsonResponse(connection);
    }
}
