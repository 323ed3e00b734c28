package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.CookieManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * HTTP helpers for the app's JSON API. Requests run on a single background
 * thread and carry the WebView session cookie.
 */
public final class ChatApi {

    /** When set, {@link #fetchAll} reports {@code null} without touching the network. */
    public static volatile boolean offlineMode;

    public static final ChatApi INSTANCE = new ChatApi();


    /**
     * One worker thread, so requests run one at a time in submission order and a slow request
     * delays every later one.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Runs a request for {@code path} on {@link #executor}. */
    public static void fetch(String path, ResultCallback9 cb) {
        // The fetch methods differ only in the first ApiTask2 argument (2, 3, 4 or 5).
        executor.execute(new ApiTask2(4, cb, path));
    }

    /** Runs a request for {@code path} on {@link #executor}. */
    public static void fetchLive(String path, ResultCallback9 cb) {
        executor.execute(new ApiTask2(2, cb, path));
    }

    /**
     * Runs a batch of requests on {@link #executor}; when offline mode is on or
     * the list is empty, {@code cb} gets {@code null} right away on the calling thread.
     */
    public static void fetchAll(List requests, ResultCallback9 cb) {
        // An empty list or offline mode skips the executor. The callback then runs synchronously
        // on the caller's thread, not via mainHandler.
        if (!offlineMode && !requests.isEmpty()) {
            executor.execute(new BatchFetchTask(0, cb, requests));
            return;
        }
        cb.invoke(null);
    }

    /** Runs a request for {@code path} on {@link #executor}. */
    public static void fetchAndNotify(String path, ResultCallback9 cb) {
        executor.execute(new ApiTask2(3, cb, path));
    }

    /** Runs a request for {@code path} on {@link #executor}. */
    public static void fetchWithType(String path, ResultCallback9 cb) {
        executor.execute(new ApiTask2(5, cb, path));
    }

    /** Loads the inbox list {@code view} ("inbox", "requests", "archived", "active", …). */
    public static void fetchInBackground(String view, ResultCallback9 cb) {
        executor.execute(new ApiTask2(4, cb, view));
    }

    /** POSTs an action on a conversation, e.g. "12/archive"; the answer is a ChatStartResult. */
    public static void postAction(String path, ResultCallback9 cb) {
        executor.execute(new ApiTask2(3, cb, path));
    }

    /** Same as {@link #postAction}. */
    public static void post(String path, ResultCallback9 cb) {
        postAction(path, cb);
    }

    /** Blocking form POST to {@code path}; see {@link #postJson}. */
    public static JSONObject post(String path, String formBody) {
        return postJson(path, formBody);
    }

    /** Same as {@link #postToMain}. */
    public static void deliver(ResultCallback9 cb, Object value) {
        postToMain(cb, value);
    }

    /** Posts {@code cb.onResult(value)} to the main thread. */
    public static void postToMain(ResultCallback9 cb, Object value) {
        // Runs on the UI thread after the current main-looper message, never inline.
        mainHandler.post(new Runnable() {
            public void run() {
                cb.invoke(value);
            }
        });
    }

    /**
     * Blocking GET. Returns the JSON object or null on any non-2xx / network /
     * parse failure.
     */
    public static JSONObject getJson(String path) {
        try {
            // path is appended verbatim, so it must begin with "/" to form a valid URL.
            HttpURLConnection conn = (HttpURLConnection) new URL(AppBackend.url().concat(path)).openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            // A 3xx is not followed. It reaches readJsonQuiet as a non-2xx code and yields null.
            conn.setInstanceFollowRedirects(false);

            // Reuses the WebView's cookies for the backend so API calls share its session. With no cookie
            // set, the header is simply omitted.
            String cookie = CookieManager.getInstance().getCookie(AppBackend.url());
            if (cookie != null) conn.setRequestProperty("Cookie", cookie);
            conn.setRequestProperty("Accept", "application/json");

            return readJsonQuiet(conn);
        } catch (Throwable e) {
            Log.e("ChatApi", "GET " + path + " failed", e);
            return null;
        }
    }

    /** Like {@link #getJson} but also parses JSON error bodies (see {@link #readJsonResponse}). */
    public static JSONObject getJsonWithLog(String path) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(AppBackend.url().concat(path)).openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setInstanceFollowRedirects(false);

            String cookie = CookieManager.getInstance().getCookie(AppBackend.url());
            if (cookie != null) conn.setRequestProperty("Cookie", cookie);
            conn.setRequestProperty("Accept", "application/json");

            return readJsonResponse(conn);
        } catch (Throwable e) {
            Log.e("ChatApi", "GET " + path + " failed", e);
            return null;
        }
    }

    /** POST a urlencoded {@code formBody}. Returns parsed JSON (or
     *  null), including from non-2xx responses. */
    public static JSONObject postJson(String path, String formBody) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(AppBackend.url().concat(path)).openConnection();
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(15000);
            // The read timeout is 20 s here, against 15 s for GETs.
            conn.setReadTimeout(20000);
            conn.setDoOutput(true);
            conn.setInstanceFollowRedirects(false);

            String cookie = CookieManager.getInstance().getCookie(AppBackend.url());
            if (cookie != null) conn.setRequestProperty("Cookie", cookie);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            conn.setRequestProperty("Accept", "application/json");

            OutputStream body = conn.getOutputStream();
            try {
                body.write(formBody.getBytes(Charsets2.utf8));
            } finally {
                // Closed in finally so the stream is released even if the write throws, and before
                // the response is read.
                body.close();
            }
            return readJsonResponse(conn);
        } catch (Throwable e) {
            Log.e("ChatApi", "POST " + path + " failed", e);
            return null;
        }
    }

    // Reads + parses the response. Parses JSON from success and error bodies.
    public static JSONObject readJsonResponse(HttpURLConnection conn) throws IOException {
        int code = conn.getResponseCode();
        String contentType = conn.getContentType();
        if (contentType == null) {
            contentType = "";
        }

        // Error bodies come from getErrorStream, which can be null when the server sent none; the
        // check below covers that.
        InputStream stream = 200 <= code && code < 300 ? conn.getInputStream() : conn.getErrorStream();

        // Only parse when the server actually said JSON; anything else is logged and yields null.
        if (stream == null || !Strings.contains(contentType, "json", true)) {
            Log.e("ChatApi", conn.getURL() + " -> unexpected response: code=" + code + " contentType=" + contentType);
            conn.disconnect();
            return null;
        }

        String json;
        InputStreamReader reader = new InputStreamReader(stream, Charsets2.utf8);
        BufferedReader br = new BufferedReader(reader, 8192);
        try {
            String text = IoUtils.readAll(br);
            json = text;
        } finally {
            br.close();
        }

        // Disconnect only after the body has been read fully.
        conn.disconnect();

        try {
            return new JSONObject(json);
        } catch (Throwable e) {
            // The entire raw body goes into the log on a parse failure.
            Log.e("ChatApi", conn.getURL() + " -> JSON parse failed: " + json, e);
            return null;
        }
    }

    // Like readJsonResponse but returns JSON only on a 2xx response whose
    // Content-Type contains "json"; redirects and error responses are logged
    // and yield null.
    public static JSONObject readJsonQuiet(HttpURLConnection conn) throws IOException {
        int code = conn.getResponseCode();
        String contentType = conn.getContentType();
        if (contentType == null) {
            contentType = "";
        }

        // Both a 2xx code and a JSON content type are required; an error body is never read here.
        if (200 <= code && code < 300 && Strings.contains(contentType, "json", true)) {
            String json;

            InputStream stream = conn.getInputStream();
            InputStreamReader reader = new InputStreamReader(stream, Charsets2.utf8);
            BufferedReader br = new BufferedReader(reader, 8192);
            try {
                String text = IoUtils.readAll(br);
                json = text;
            } finally {
                br.close();
            }

            conn.disconnect();

            try {
                return new JSONObject(json);
            } catch (Throwable e) {
                Log.e("ChatApi", conn.getURL() + " -> JSON parse failed: " + json, e);
                return null;
            }
        }
        Log.e("ChatApi", conn.getURL() + " -> unexpected response: code=" + code + " contentType=" + contentType);
        conn.disconnect();
        return null;
    }

    /**
     * Queues a media upload on {@link #executor}. A set bit in
     * {@code defaultsMask} replaces the matching optional argument with its default.
     */
    public static void uploadMedia(long chatId, byte[] bytes, String mime, String body,
                                   Long replyId, Long replyUserId, String replyBody, String replyHandle,
                                   UiActionHandler optimistic, ResultCallback9 onComplete, int defaultsMask) {
        // Optional params: defaults selected by the mask bits.
        Long rid = (defaultsMask & 0x10) != 0 ? null : replyId;
        // Mask bits: 0x10 replyId, 0x20 replyUserId, 0x40 replyBody and 0x100 optimistic each
        // become null, and 0x80 makes replyHandle "". 0x200 is inverted: when set, flag is false.
        // For example, 0x30 clears only replyId and replyUserId.
        Long ruid = (defaultsMask & 0x20) != 0 ? null : replyUserId;
        String rbody = (defaultsMask & 0x40) != 0 ? null : replyBody;
        String rhandle = (defaultsMask & 0x80) != 0 ? "" : replyHandle;
        UiActionHandler opt = (defaultsMask & 0x100) != 0 ? null : optimistic;
        boolean flag = (defaultsMask & 0x200) == 0;

        ChatMediaUploader uploader = new ChatMediaUploader(chatId, bytes, mime, body, rid, ruid, rbody, rhandle, opt, flag, onComplete);
        executor.execute(uploader);
    }
}
