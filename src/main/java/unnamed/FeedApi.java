/*
 * Runs backend requests for a feed. The async methods build a query string or task and queue it on
 * one shared background thread, and postResultToMain hands results back on the main thread.
 * getJson and postJson do the blocking HTTP work against AppBackend.url(), send the WebView cookie
 * for that URL and ask for JSON. Both return null on any thrown error and on any response that is
 * not 2xx JSON, so callers get the same null for every kind of failure.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.webkit.CookieManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public final class FeedApi {
    public static final FeedApi INSTANCE = new FeedApi();
    /**
     * A single thread runs queued requests one at a time in submission order, so one slow request
     * delays every later one.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper, so posted results run on the UI thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Read by describeFollowResult; volatile so that a write from one thread is visible to reads
     * on another.
     */
    public static volatile String cachedHandle = null;

    public static void postResultToMain(ResultCallback9 callback, Object obj) {
        mainHandler.post(new ResultDeliveryTask(callback, obj, 5));
    }

    public static void requestAsyncMode0(int api_method, ResultCallback9 callback) {
        // Null-checks the callback before queuing, so a null fails on the caller's thread rather
        // than on the executor.
        callback.getClass();
        executor.execute(new MeetupApiTask(api_method, 0, callback::invoke));
    }

    public static void requestAsyncMode1(int api_method, ResultCallback9 callback) {
        executor.execute(new MeetupApiTask(api_method, 1, callback::invoke));
    }

    public static void fetchAsync(ResultCallback9 callback) {
        executor.execute(new MeetupRequestTask(2, callback));
    }

    public static void fetchTabAsync(String tab, int page, Long seed, ResultCallback9 callback) {
        tab.getClass();
        StringBuilder sb = new StringBuilder("?tab=");
        sb.append(tab);
        if (seed != null) {
            // Page and seed are sent only together, and only when seed is non-null. Tab "top",
            // page 2 and seed 7 give "?tab=top&page=2&seed=7", while a null seed gives "?tab=top"
            // and the page is dropped.
            sb.append("&page=").append(page).append("&seed=").append(seed.longValue());
        }
        String qs = sb.toString();
        executor.execute(new ApiTask2(8, callback, qs));
    }

    public static void fetchBeforeAsync(String tab, Integer before, ResultCallback9 callback) {
        // A null before sends no query at all; before 40 gives "?before=40".
        String qs = before != null ? "?before=" + before : "";
        executor.execute(new ApiTask(0, callback, tab, qs));
    }

    public static void fetchFlaggedAsync(String tab, boolean flagged, ResultCallback9 callback) {
        tab.getClass();
        Notifier notifier = new Notifier(tab, flagged, callback, 1);
        executor.execute(notifier);
    }

    public static void prefetchAll(List tabs) {
        // An empty list queues nothing.
        if (tabs.isEmpty()) {
            return;
        }
        executor.execute(new ClipViewsTask(tabs));
    }

    public static JSONObject readJsonResponse(HttpURLConnection conn) throws IOException, JSONException {
        int code = conn.getResponseCode();
        String contentType = conn.getContentType();
        if (contentType == null) {
            contentType = "";
        }

        // Only 2xx codes whose content type contains "json" are read. A null content type becomes
        // "" and fails the check, and so does a 3xx, because redirects are not followed.
        if (code >= 200 && code < 300 && Strings.contains(contentType, "json", true)) {
            InputStream is = conn.getInputStream();
            is.getClass();
            // The body is decoded as UTF-8 through an 8192-char buffer.
            BufferedReader br = new BufferedReader(new InputStreamReader(is, Charsets2.utf8), 8192);
            String body;
            try {
                body = IoUtils.readText(br);
            } catch (Throwable t) {
                // On a read failure the reader is closed, the error is passed to closeFinally, and
                // the original error is rethrown.
                try {
                    throw t;
                } finally {
                    CloseUtils.closeFinally(br, t);
                }
            }
            br.close();

            conn.disconnect();
            // The body is parsed after the connection is released, and a malformed body throws
            // JSONException to the caller.
            return new JSONObject(body);
        }

        conn.disconnect();
        // Responses that fail the check are dropped without their body being read.
        return null;
    }

    public static JSONObject getJson(String path) {
        Object result;
        try {
            URL url = new URL(AppBackend.url().concat(path));
            URLConnection conn = url.openConnection();
            conn.getClass();
            HttpURLConnection conn2 = (HttpURLConnection) conn;
            conn2.setRequestMethod("GET");
            conn2.setConnectTimeout(15000);
            conn2.setReadTimeout(15000);
            // Both timeouts are 15 s. With redirects off, a 3xx answer comes back as is and
            // readJsonResponse then rejects it.
            conn2.setInstanceFollowRedirects(false);

            CookieManager manager = CookieManager.getInstance();
            String cookie = manager.getCookie(AppBackend.url());
            // The cookie is attached only when the WebView cookie store holds one for the backend
            // URL.
            if (cookie != null) {
                conn2.setRequestProperty("Cookie", cookie);
            }
            conn2.setRequestProperty("Accept", "application/json");
            result = readJsonResponse(conn2);
        } catch (Throwable t) {
            // Every throwable, whether a bad URL, an I/O error or a JSON error, becomes a Failure
            // and then null.
            result = new Failure(t);
        }
        return (JSONObject) (result instanceof Failure ? null : result);
    }

    public static JSONObject postJson(String path, JSONObject body) {
        Object result;
        try {
            URL url = new URL(AppBackend.url().concat(path));
            URLConnection conn = url.openConnection();
            conn.getClass();
            HttpURLConnection conn2 = (HttpURLConnection) conn;
            conn2.setRequestMethod("POST");
            conn2.setConnectTimeout(15000);
            conn2.setReadTimeout(15000);
            // Output must be enabled before getOutputStream is called further down, or the POST
            // body cannot be written.
            conn2.setDoOutput(true);
            conn2.setInstanceFollowRedirects(false);

            CookieManager manager = CookieManager.getInstance();
            String cookie = manager.getCookie(AppBackend.url());
            if (cookie != null) {
                conn2.setRequestProperty("Cookie", cookie);
            }
            conn2.setRequestProperty("Content-Type", "application/json");
            conn2.setRequestProperty("Accept", "application/json");

            OutputStream os = conn2.getOutputStream();
            try {
                String bodyStr = body.toString();
                byte[] bytes = bodyStr.getBytes(Charsets2.utf8);
                bytes.getClass();
                os.write(bytes);
            } catch (Throwable writeError) {
                try {
                    throw writeError;
                } finally {
                    CloseUtils.closeFinally(os, writeError);
                }
            }
            // The stream is closed before the response is read, so the whole body has been written
            // first.
            os.close();

            result = readJsonResponse(conn2);
        } catch (Throwable t) {
            result = new Failure(t);
        }
        return (JSONObject) (result instanceof Failure ? null : result);
    }

    public static String describeFollowResult(String handle) {
        handle.getClass();
        String h = cachedHandle;
        // Returns the cached text when one is set; otherwise it joins a connection-error message
        // around the handle, which was null-checked first.
        return h != null ? h : TextUtil.join("Couldn't follow @", handle, " — check your connection.");
    }
}
