/*
 * Sends one form-encoded POST to the backend's meetup posts endpoint and reduces every outcome to
 * a ComposeResult, so post itself never throws. post sets up the connection, attaches the WebView
 * cookie, writes the body and hands the connection to readResult. readResult parses only JSON
 * replies and turns anything else into a fixed message. executor and mainHandler are shared
 * statics that other code can use to run post off the main thread and deliver results back to it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.webkit.CookieManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Posts to /meetup/posts using the WebView's cookies and turns the response into a
 * {@link ComposeResult}.
 */
public abstract class BackgroundExecutor {

    /**
     * A single worker thread, so tasks submitted here run one at a time in submission order.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Disconnects the connection on every path; exceptions from reading escape unchanged through
     * sneakyThrow.
     */
    public static ComposeResult readResult(HttpURLConnection connection) {
        try {
            int responseCode = connection.getResponseCode();
            String contentType = connection.getContentType();
            if (contentType == null) {
                contentType = "";
            }
            InputStream inputStream;
            // Only 2xx replies use the normal stream; other codes read the error stream, which can
            // be null when the server sent no body.
            if (200 <= responseCode && responseCode < 300) {
                inputStream = connection.getInputStream();
            } else {
                inputStream = connection.getErrorStream();
            }
            // A null stream or a content type without "json", such as an HTML page or a bodiless
            // redirect, skips parsing.
            if (inputStream != null && Strings.contains(contentType, "json", true)) {
                String body;
                try (BufferedReader reader =
                        new BufferedReader(new InputStreamReader(inputStream, Charsets2.utf8), 8192)) {
                    body = IoUtils.readText(reader);
                }
                connection.disconnect();
                ComposeResult result;
                try {
                    JSONObject object = new JSONObject(body);
                    // Absent or JSON-null fields become null and ok defaults to false; for example
                    // {"ok":true,"postId":7} gives ok true, error null, message null, postId 7.
                    result = new ComposeResult(object.optBoolean("ok", false),
                            object.has("error") && !object.isNull("error") ? object.optString("error") : null,
                            object.has("message") && !object.isNull("message") ? object.optString("message") : null,
                            object.has("postId") && !object.isNull("postId") ? Integer.valueOf(object.optInt("postId"))
                            : null);
                } catch (Throwable e) {
                    // Reached when the body is not a valid JSON object.
                    result = new ComposeResult(false, "Something went wrong \u2014 please try again.", null, null);
                }
                return result;
            }
            // Anything that is not a JSON answer needs the website to be finished.
            connection.disconnect();
            return new ComposeResult(false,
                    "Your session or StreamHub handle needs attention \u2014 please use the website to finish this.",
                    null, null);
        } catch (Throwable e) {
            connection.disconnect();
            throw sneakyThrow(e);
        }
    }

    public static ComposeResult post(String bodyEncoded) {
        ComposeResult result;
        try {
            URLConnection urlConnection = new URL(AppBackend.url() + "/meetup/posts").openConnection();
            HttpURLConnection connection = (HttpURLConnection) urlConnection;
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(20000);
            connection.setDoOutput(true);
            // Redirects are returned rather than followed, so a 3xx reaches readResult as a
            // non-2xx reply.
            connection.setInstanceFollowRedirects(false);
            String cookie = CookieManager.getInstance().getCookie(AppBackend.url());
            if (cookie != null) {
                connection.setRequestProperty("Cookie", cookie);
            }
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            connection.setRequestProperty("Accept", "application/json");
            try (OutputStream outputStream = connection.getOutputStream()) {
                outputStream.write(bodyEncoded.getBytes(Charsets2.utf8));
            }
            result = readResult(connection);
        } catch (Throwable e) {
            // Also catches what readResult rethrows, so connection and read failures all map to
            // this message.
            result = new ComposeResult(false, "Network error \u2014 check your connection and try again.", null, null);
        }
        return result;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
