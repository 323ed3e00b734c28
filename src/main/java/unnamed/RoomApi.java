/*
 * Talks to the app backend at AppBackend.url() in JSON over HttpURLConnection. getJson and
 * postForm block the calling thread, attach the WebView cookie for the backend and hand the
 * connection to readJsonResponse. They turn every failure into a log line and a null result.
 * upload and runAsync queue tasks on one single-thread executor, so those requests run one at a
 * time in submission order. postToMain delivers a value to a callback on the main looper.
 */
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
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public final class RoomApi {
    public static final RoomApi INSTANCE = new RoomApi();

    /**
     * With a single thread, a slow request delays every request queued behind it.
     */
    public static final ExecutorService NETWORK_EXECUTOR = Executors.newSingleThreadExecutor();

    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Posts a ResultDeliveryTask with code 8, so the callback runs on the main thread and not on
     * the caller's thread.
     */
    public static void postToMain(ResultCallback9 resultCallback9, Object value) {
        ResultDeliveryTask task = new ResultDeliveryTask(resultCallback9, value, 8);
        MAIN_HANDLER.post(task);
    }

    public static JSONObject getJson(String path) {
        Object result;
        try {
            // path is appended to the base URL with no separator added.
            URLConnection openConnection = new URL(AppBackend.url().concat(path)).openConnection();
            openConnection.getClass();
            HttpURLConnection connection = (HttpURLConnection) openConnection;
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // Redirects are not followed, so a 3xx response reaches readJsonResponse as a non-2xx
            // code.
            connection.setInstanceFollowRedirects(false);
            String cookie = CookieManager.getInstance().getCookie(AppBackend.url());
            if (cookie != null) {
                connection.setRequestProperty("Cookie", cookie);
            }
            connection.setRequestProperty("Accept", "application/json");
            // readJsonResponse rethrows I/O errors unchecked, and the catch below turns them, like
            // any other throwable, into a Failure.
            result = readJsonResponse(connection);
        } catch (Throwable th) {
            result = new Failure(th);
        }
        Throwable error = Outcome.exceptionOrNull(result);
        if (error != null) {
            Log.e("RoomApi", "GET " + path + " failed", error);
        }
        // Callers get null for transport errors, unexpected responses and unparsable JSON alike.
        return (JSONObject) (result instanceof Failure ? null : result);
    }

    public static JSONObject postForm(String path, String body) {
        Object result;
        try {
            URLConnection openConnection = new URL(AppBackend.url().concat(path)).openConnection();
            openConnection.getClass();
            HttpURLConnection connection = (HttpURLConnection) openConnection;
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(15000);
            // Reads get 20 s here, against 15 s for GET.
            connection.setReadTimeout(20000);
            connection.setDoOutput(true);
            connection.setInstanceFollowRedirects(false);
            String cookie = CookieManager.getInstance().getCookie(AppBackend.url());
            if (cookie != null) {
                connection.setRequestProperty("Cookie", cookie);
            }
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            connection.setRequestProperty("Accept", "application/json");
            OutputStream outputStream = connection.getOutputStream();
            try {
                // body is sent verbatim as UTF-8, so it must already be form-encoded to match the
                // declared content type.
                byte[] bytes = body.getBytes(Charsets2.utf8);
                bytes.getClass();
                outputStream.write(bytes);
            } catch (Throwable th) {
                // On a write failure the stream is closed with the error attached, and the error
                // is rethrown to the outer catch.
                CloseUtils.closeFinally(outputStream, th);
                throw th;
            }
            outputStream.close();
            result = readJsonResponse(connection);
        } catch (Throwable th) {
            result = new Failure(th);
        }
        Throwable error = Outcome.exceptionOrNull(result);
        if (error != null) {
            Log.e("RoomApi", "POST " + path + " failed", error);
        }
        return (JSONObject) (result instanceof Failure ? null : result);
    }

    public static JSONObject readJsonResponse(HttpURLConnection httpURLConnection) {
        try {
            int responseCode = httpURLConnection.getResponseCode();
            String contentType = httpURLConnection.getContentType();
            if (contentType == null) {
                contentType = "";
            }
            InputStream inputStream;
            // Non-2xx responses read the error stream, so a JSON error body is parsed and returned
            // just like a success; callers cannot tell the two apart from the result.
            if (200 <= responseCode && responseCode < 300) {
                inputStream = httpURLConnection.getInputStream();
            } else {
                inputStream = httpURLConnection.getErrorStream();
            }
            // A null stream, or a content type without json, is logged with its code and type and
            // gives null. An absent header counts as an empty type.
            if (inputStream != null && Strings.contains(contentType, "json", true)) {
                Charset charset = Charsets2.utf8;
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, charset), 8192);
                String body;
                try {
                    body = IoUtils.readText(bufferedReader);
                } catch (Throwable th) {
                    CloseUtils.closeFinally(bufferedReader, th);
                    throw th;
                }
                bufferedReader.close();
                // The connection is disconnected once the body has been read.
                httpURLConnection.disconnect();
                Object parsed;
                try {
                    parsed = new JSONObject(body);
                } catch (Throwable th) {
                    parsed = new Failure(th);
                }
                Throwable error = Outcome.exceptionOrNull(parsed);
                if (error != null) {
                    // The raw body goes into the log to show what failed to parse.
                    Log.e("RoomApi", httpURLConnection.getURL() + " -> JSON parse failed: " + body, error);
                }
                return (JSONObject) (parsed instanceof Failure ? null : parsed);
            }
            Log.e("RoomApi", httpURLConnection.getURL() + " -> unexpected response: code=" + responseCode + " contentType=" + contentType);
            httpURLConnection.disconnect();
            return null;
        } catch (Throwable undeclared) {
            // Checked exceptions from the connection are rethrown without wrapping, so a caller's
            // catch of Throwable receives the original type.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Unlike readJsonResponse, error responses are never read here. Only a 2xx JSON response is
     * parsed, and I/O errors propagate as the declared IOException.
     */
    public static JSONObject readJsonOrThrow(HttpURLConnection httpURLConnection) throws IOException {
        int responseCode = httpURLConnection.getResponseCode();
        String contentType = httpURLConnection.getContentType();
        if (contentType == null) {
            contentType = "";
        }
        if (200 <= responseCode && responseCode < 300 && Strings.contains(contentType, "json", true)) {
            InputStream inputStream = httpURLConnection.getInputStream();
            inputStream.getClass();
            Charset charset = Charsets2.utf8;
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, charset), 8192);
            String body;
            try {
                body = IoUtils.readText(bufferedReader);
            } catch (Throwable th) {
                CloseUtils.closeFinally(bufferedReader, th);
                throw th;
            }
            bufferedReader.close();
            httpURLConnection.disconnect();
            Object parsed;
            try {
                parsed = new JSONObject(body);
            } catch (Throwable th) {
                parsed = new Failure(th);
            }
            Throwable error = Outcome.exceptionOrNull(parsed);
            if (error != null) {
                Log.e("RoomApi", httpURLConnection.getURL() + " -> JSON parse failed: " + body, error);
            }
            return (JSONObject) (parsed instanceof Failure ? null : parsed);
        }
        Log.e("RoomApi", httpURLConnection.getURL() + " -> unexpected response: code=" + responseCode + " contentType=" + contentType);
        httpURLConnection.disconnect();
        return null;
    }

    // Bits 0x20 and 0x40 of defaultsMask select the default values of the two optional strings.
    public static void upload(long id, byte[] data, String name, String type, String note, String extra, ResultCallback9 resultCallback9, int defaultsMask) {
        // For example, mask 96 sets both bits, so note becomes null and extra becomes empty
        // whatever was passed.
        String noteValue = (defaultsMask & 32) != 0 ? null : note;
        String extraValue = (defaultsMask & 64) != 0 ? "" : extra;
        data.getClass();
        MediaUploadTask task = new MediaUploadTask(id, data, name, type, noteValue, extraValue, resultCallback9);
        // Returns at once; the upload runs later on the shared network thread.
        NETWORK_EXECUTOR.execute(task);
    }

    public static void runAsync(String path, ResultCallback9 resultCallback9) {
        // ApiTask2 with code 12 takes the path, and the request runs on the network thread.
        ApiTask2 task = new ApiTask2(12, resultCallback9, path);
        NETWORK_EXECUTOR.execute(task);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is erased, so it never fails. Declaring a RuntimeException
        // return type lets callers write throw at the call site.
        throw (T) thrown;
    }
}
