package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.CookieManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * The live and call API: JSON requests to the backend on a background pool (carrying the WebView
 * session cookie), with results handed to callbacks on the main thread.
 */
public final class LiveCallApi {
    /** Background threads for live and call requests. */
    public static final ExecutorService executor = Executors.newCachedThreadPool();
    public static final ExecutorService EXECUTOR = executor;
    public static final ExecutorService backgroundExecutor = executor;
    public static final ExecutorService background = executor;
    public static final ExecutorService io = executor;
    public static final Handler main = new Handler(Looper.getMainLooper());

    /** The last failed upload, for the error the caller shows. */
    public static volatile String lastError;

    private LiveCallApi() {
    }

    public static void execute(Action2 task) {
        executor.execute(task::invoke);
    }

    public static void submit(Action2 task) {
        execute(task);
    }

    /** Posts callback(value) to the main thread. */
    public static void deliver(ResultCallback9 callback, Object value) {
        main.post(() -> callback.invoke(value));
    }

    public static void deliver(ResultCallback callback, Object value) {
        main.post(() -> callback.onResult(value));
    }

    public static void postResult(ResultCallback9 callback, boolean ok) {
        deliver(callback, Boolean.valueOf(ok));
    }

    /** Sends a JSON request; the reply's JSON body (also for error statuses), or null when there is none. */
    public static JSONObject request(String path, String method, JSONObject body) {
        return sendRequest(path, method, body).second;
    }

    public static JSONObject send(String path, String method, JSONObject body) {
        return request(path, method, body);
    }

    /**
     * A body-less request; defaults is the caller's default-argument mask, and bit 2 (the method
     * left at its default) makes it a GET, otherwise a POST.
     */
    public static JSONObject request(int defaults, String path) {
        return request(path, (defaults & 2) != 0 ? "GET" : "POST", null);
    }

    public static JSONObject fetchJson(int defaults, String path) {
        return request(defaults, path);
    }

    /** Sends a JSON request; (status, JSON body or null). The status is -1 when no reply came. */
    public static Pair2<Integer, JSONObject> sendRequest(String path, String method, JSONObject body) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(AppBackend.url().concat(path)).openConnection();
            conn.setRequestMethod(method);
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(20000);
            conn.setInstanceFollowRedirects(false);
            String cookie = CookieManager.getInstance().getCookie(AppBackend.url());
            if (cookie != null) {
                conn.setRequestProperty("Cookie", cookie);
            }
            conn.setRequestProperty("Accept", "application/json");
            if (body != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                OutputStream out = conn.getOutputStream();
                try {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                } finally {
                    out.close();
                }
            }
            try {
                int code = conn.getResponseCode();
                InputStream stream = code >= 200 && code < 300 ? conn.getInputStream() : conn.getErrorStream();
                JSONObject json = null;
                if (stream != null) {
                    try {
                        String text = IoUtils.readText(new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8)));
                        if (text.trim().startsWith("{")) {
                            json = new JSONObject(text);
                        }
                    } finally {
                        stream.close();
                    }
                }
                return new Pair2<>(code, json);
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            Log.e("Executors2", method + " " + path + " failed", e);
            return new Pair2<>(-1, null);
        }
    }

    /** The CallSetup of a start/accept reply, or null when it holds no call. */
    public static Object parseResponse(JSONObject json) {
        JSONObject call = json != null ? json.optJSONObject("call") : null;
        if (call == null) {
            return null;
        }
        JSONObject source = json.optJSONObject("source");
        MediaSourceInfo sourceInfo = source == null ? null
                : new MediaSourceInfo(source.optString("url"), source.optString("name"));
        String stream = json.isNull("stream") ? null : json.optString("stream", null);
        return new CallSetup(CallParser.parseCall(call), sourceInfo, stream);
    }
}
