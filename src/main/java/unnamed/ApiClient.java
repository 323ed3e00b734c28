/*
 * Sends GET and POST requests to the backend base URL with a path appended, carrying the WebView
 * cookies for that base URL and asking for JSON. Both request methods build an HttpURLConnection
 * and hand it to readResponse, and any throwable along the way is wrapped in Failure and turned
 * into null. readResponse parses the body only when a stream exists and the Content-Type mentions
 * json, so null covers network errors, non-JSON replies and bad JSON alike.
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
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public abstract class ApiClient {
    /**
     * One worker thread shared by all users of this class, so tasks submitted here run one at a
     * time in submission order.
     */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static final JSONObject getJson(String path) {
        Object result;
        try {
            // The path is appended verbatim with no separator, so it needs its own leading slash
            // if the base URL lacks a trailing one.
            URLConnection urlConnection = new URL(AppBackend.url().concat(path)).openConnection();
            // Throws NullPointerException on a null connection; like every other error here, it
            // ends as a null result.
            urlConnection.getClass();
            HttpURLConnection httpURLConnection = (HttpURLConnection) urlConnection;
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.setConnectTimeout(15000);
            httpURLConnection.setReadTimeout(15000);
            // A 3xx is not followed; it reaches readResponse as a non-2xx code and is read from
            // the error stream.
            httpURLConnection.setInstanceFollowRedirects(false);
            // Cookies are looked up for the base URL, not the full request URL.
            String cookie = CookieManager.getInstance().getCookie(AppBackend.url());
            if (cookie != null) {
                httpURLConnection.setRequestProperty("Cookie", cookie);
            }
            httpURLConnection.setRequestProperty("Accept", "application/json");
            result = readResponse(httpURLConnection);
        } catch (Throwable th) {
            result = new Failure(th);
        }
        return (JSONObject) (result instanceof Failure ? null : result);
    }

    public static final JSONObject postJson(String path, JSONObject body) {
        Object result;
        try {
            URLConnection urlConnection = new URL(AppBackend.url().concat(path)).openConnection();
            urlConnection.getClass();
            HttpURLConnection httpURLConnection = (HttpURLConnection) urlConnection;
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setConnectTimeout(15000);
            httpURLConnection.setReadTimeout(15000);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setInstanceFollowRedirects(false);
            String cookie = CookieManager.getInstance().getCookie(AppBackend.url());
            if (cookie != null) {
                httpURLConnection.setRequestProperty("Cookie", cookie);
            }
            httpURLConnection.setRequestProperty("Content-Type", "application/json");
            httpURLConnection.setRequestProperty("Accept", "application/json");
            OutputStream outputStream = httpURLConnection.getOutputStream();
            try {
                String string = body.toString();
                string.getClass();
                byte[] bytes = string.getBytes(Charsets2.utf8);
                bytes.getClass();
                outputStream.write(bytes);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseUtils.closeSuppressed(outputStream, th);
                }
            }
            outputStream.close();
            result = readResponse(httpURLConnection);
        } catch (Throwable th2) {
            result = new Failure(th2);
        }
        return (JSONObject) (result instanceof Failure ? null : result);
    }

    public static final JSONObject readResponse(HttpURLConnection httpURLConnection) throws IOException {
        int responseCode = httpURLConnection.getResponseCode();
        String contentType = httpURLConnection.getContentType();
        if (contentType == null) {
            contentType = "";
        }
        // Codes 200 to 299 read the normal stream and all others the error stream, so a 404 with a
        // JSON body still yields a parsed JSONObject; getErrorStream may give null, handled just
        // below.
        InputStream inputStream = (200 > responseCode || responseCode >= 300) ? httpURLConnection.getErrorStream() : httpURLConnection.getInputStream();
        // A missing Content-Type becomes empty and never contains json, so no header or text/html
        // gives null, while application/json; charset=utf-8 passes.
        if (inputStream == null || !Strings.contains(contentType, "json", true)) {
            httpURLConnection.disconnect();
            return null;
        }
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, Charsets2.utf8), 8192);
        String text;
        try {
            text = IoUtils.readAll(bufferedReader);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseUtils.closeSuppressed(bufferedReader, th);
            }
        }
        bufferedReader.close();
        httpURLConnection.disconnect();
        Object result;
        try {
            // Malformed JSON or a top-level array such as [1] lands in Failure and gives null.
            result = new JSONObject(text);
        } catch (Throwable th) {
            result = new Failure(th);
        }
        return (JSONObject) (result instanceof Failure ? null : result);
    }

    /** The toast after a follow tap that left the user not following {@code handle}. */
    public static String describeFollowResult(String handle) {
        return "You're not following @" + handle;
    }
}
