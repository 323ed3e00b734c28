/*
 * Sends form-encoded POST requests to the app backend and turns JSON replies into JSONObject.
 * Cookies pass both ways through the platform CookieManager: they are attached to requests and
 * stored from responses. Background work runs one task at a time on a shared executor, and results
 * are delivered to the main thread through a Handler.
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

import org.json.JSONObject;

public final class HttpJsonClient {
    /**
     * A single thread runs the submitted tasks one after another, in submission order.
     */
    public static final ExecutorService BACKGROUND_EXECUTOR = Executors.newSingleThreadExecutor();
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static void postOnMain(ResultCallback9 r3, java.lang.Object r4) {
        // Wraps the callback and its value in a task that is posted to the main looper.
        MAIN_HANDLER.post(new ResultDeliveryTask(r3, r4, 12));
    }

    public static void executeInBackground(ResultCallback9 r3) {
        BACKGROUND_EXECUTOR.execute(new MeetupRequestTask(10, r3));
    }

    /**
     * str is a path appended to the backend base URL; str2 is the already encoded form body, sent
     * as UTF-8.
     */
    public static JSONObject postForm(String str, String str2) {
        try {
            URLConnection uRLConnectionOpenConnection = new URL(AppBackend.url().concat(str)).openConnection();
            HttpURLConnection httpURLConnection = (HttpURLConnection) uRLConnectionOpenConnection;
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setConnectTimeout(15000);
            httpURLConnection.setReadTimeout(15000);
            httpURLConnection.setDoOutput(true);
            // Redirects are not followed, so a 3xx reply is read as a non-success response by
            // readJsonResponse.
            httpURLConnection.setInstanceFollowRedirects(false);
            String cookie = CookieManager.getInstance().getCookie(AppBackend.url());
            if (cookie != null) {
                httpURLConnection.setRequestProperty("Cookie", cookie);
            }
            httpURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            httpURLConnection.setRequestProperty("Accept", "application/json");
            OutputStream outputStream = httpURLConnection.getOutputStream();
            try {
                byte[] bytes = str2.getBytes(Charsets2.utf8);
                outputStream.write(bytes);
            } catch (Throwable th) {
                // The stream is closed before the error is rethrown; the outer catch then turns it
                // into a null result.
                CloseUtils.closeFinally(outputStream, th);
                throw th;
            }
            outputStream.close();
            return readJsonResponse(httpURLConnection);
        } catch (Throwable th2) {
            // Any failure while sending or reading yields no result.
            return null;
        }
    }

    /**
     * Returns the parsed body for 2xx and for error replies alike. A JSONObject therefore doesn't
     * by itself mean success, and null covers a missing stream, a non-JSON content type and an
     * unparsable body.
     */
    public static JSONObject readJsonResponse(HttpURLConnection connection) throws IOException {
        int responseCode = connection.getResponseCode();
        CookieManager cookieManager = CookieManager.getInstance();
        List<String> list = connection.getHeaderFields().get("Set-Cookie");
        if (list != null) {
            for (String setCookie : list) {
                cookieManager.setCookie(AppBackend.url(), setCookie);
            }
        }
        // Each Set-Cookie value is stored under the backend URL, then flushed so later requests
        // can send it.
        cookieManager.flush();
        String contentType = connection.getContentType();
        if (contentType == null) {
            contentType = "";
        }
        boolean z = false;
        if (200 <= responseCode && responseCode < 300) {
            z = true;
        }
        // Codes from 200 to 299 read the normal stream; any other code reads the error stream,
        // which may be null.
        InputStream errorStream = z ? connection.getInputStream() : connection.getErrorStream();
        // For example, "application/json; charset=utf-8" is parsed, while "text/html" or a missing
        // header (treated as "") returns null.
        if (errorStream != null && Strings.contains(contentType, "json", true)) {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(errorStream, Charsets2.utf8), 8192);
            String str;
            try {
                str = IoUtils.readAll(bufferedReader);
            } catch (Throwable th) {
                CloseUtils.closeFinally(bufferedReader, th);
                throw th;
            }
            bufferedReader.close();
            connection.disconnect();
            JSONObject jSONObject;
            try {
                jSONObject = new JSONObject(str);
            } catch (Throwable th) {
                jSONObject = null;
            }
            return jSONObject;
        }
        connection.disconnect();
        return null;
    }

    /**
     * Queues a task for str on the same single background thread as the other requests.
     */
    public static void prefetchUrl(String str) {
        BACKGROUND_EXECUTOR.execute(new ApiTask2(14, new ActionMapper(15), str));
    }
}
