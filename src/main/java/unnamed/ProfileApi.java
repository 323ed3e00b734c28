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
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * The profile screens' backend calls (profile pages, follow, profile edit, photo). They block on
 * network I/O, so they run on {@link #EXECUTOR}; results go back through {@link #MAIN_HANDLER}.
 * The session is the WebView's cookie for the backend (the TV handle sign-in sets it here too). Failures are logged and give null.
 */
public final class ProfileApi {
    public static final ProfileApi INSTANCE = new ProfileApi();
    /** Runs the calls one at a time, in order. */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    /** Same as {@link #EXECUTOR}. */
    public static final ExecutorService executor = EXECUTOR;
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private static final String TAG = "ProfileApi";

    private ProfileApi() {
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

    /** GETs the path; the JSON reply (an error reply too), or null on any failure. */
    public static JSONObject getJson(String path) {
        try {
            return readJson(open(path, "GET"));
        } catch (Exception e) {
            Log.e(TAG, "GET " + path + " failed", e);
            return null;
        }
    }

    /** POSTs the url-encoded form body to the path; the JSON reply, or null on any failure. */
    public static JSONObject postForm(String path, String formBody) {
        try {
            HttpURLConnection connection = open(path, "POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(formBody.getBytes(StandardCharsets.UTF_8));
            }
            return readJson(connection);
        } catch (Exception e) {
            Log.e(TAG, "POST " + path + " failed", e);
            return null;
        }
    }

    /** POSTs one file as the multipart part named field; the JSON reply, or null on any failure. */
    public static JSONObject postFile(String path, String field, String fileName, String contentType, byte[] data) {
        try {
            String boundary = "----formpart-" + UUID.randomUUID();
            HttpURLConnection connection = open(path, "POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field + "\"; filename=\""
                        + fileName + "\"\r\nContent-Type: " + contentType + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(data);
                out.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
            }
            return readJson(connection);
        } catch (Exception e) {
            Log.e(TAG, "POST " + path + " failed", e);
            return null;
        }
    }

    /**
     * Reads the reply (the error stream for a non-2xx status) as JSON; null when there is no body,
     * the Content-Type does not say json, or the body does not parse. Cookies the reply sets (a
     * sign-in's session) are kept in the WebView's store first, so the web app shares them.
     */
    public static JSONObject readJson(HttpURLConnection connection) {
        try {
            int code = connection.getResponseCode();
            // Header names are case-insensitive ("Set-Cookie", "Set-cookie", ...).
            CookieManager cookieManager = CookieManager.getInstance();
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if ("Set-Cookie".equalsIgnoreCase(header.getKey())) {
                    for (String cookie : header.getValue()) {
                        cookieManager.setCookie(AppBackend.url(), cookie);
                    }
                }
            }
            cookieManager.flush();
            String contentType = connection.getContentType();
            InputStream in = code >= 200 && code < 300 ? connection.getInputStream() : connection.getErrorStream();
            if (in == null || contentType == null || !contentType.toLowerCase().contains("json")) {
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
}
