package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Turns an HttpURLConnection reply into UploadResponse or SessionResponse. Failures come back as a
 * response carrying a fixed user-facing error string; only stream reads throw.
 */
public abstract class ApiResponseParser {

    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static UploadResponse parseUploadResponse(HttpURLConnection connection) throws IOException {
        int code = connection.getResponseCode();
        String contentType = connection.getContentType();
        if (contentType == null) {
            contentType = "";
        }
        boolean success = 200 <= code && code < 300;
        // 2xx replies read the normal stream and others the error stream. The error stream can be
        // null when the server sent no body.
        InputStream stream = success ? connection.getInputStream() : connection.getErrorStream();

        // A missing body or a non-JSON content type ends here without reading anything, so the
        // fixed session message is returned.
        if (stream == null || !Strings.contains(contentType, "json", true)) {
            connection.disconnect();
            return new UploadResponse(false, null, null, null, null,
                    "Your session needs attention — please use the website to finish this."
            );
        }

        Charset charset = Charsets2.utf8;
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream, charset), 8192);
        String rawBody;
        try {
            rawBody = IoUtils.readText(reader);
        } catch (Throwable e) {
            // If reading fails, the reader is closed and the original exception propagates to the
            // caller.
            try {
                throw e;
            } finally {
                CloseUtils.closeFinally(reader, e);
            }
        }
        reader.close();
        connection.disconnect();

        Object parsed;
        // Any parse failure, including JSONException, is caught here and then mapped to the
        // generic "try again" response below.
        try {
            JSONObject json = new JSONObject(rawBody);
            // optBoolean yields false when "ok" is absent or not a boolean.
            parsed = new UploadResponse(
                    json.optBoolean("ok"),
                    JsonStrings.stringOrNull("message", json),
                    JsonStrings.stringOrNull("photoThumbUrl", json),
                    JsonStrings.stringOrNull("photoReposUrl", json),
                    JsonStrings.stringOrNull("photoStatus", json),
                    JsonStrings.stringOrNull("error", json)
            );
        } catch (Throwable e) {
            parsed = new Failure(e);
        }

        if (Result.exceptionOrNull(parsed) != null) {
            return new UploadResponse(false, null, null, null, null,
                    "Something went wrong — please try again.");
        }

        return (UploadResponse) parsed;
    }

    /**
     * Same flow as parseUploadResponse, with the session fields.
     */
    public static SessionResponse parseSessionResponse(HttpURLConnection connection) throws IOException {
        int code = connection.getResponseCode();
        String contentType = connection.getContentType();
        if (contentType == null) {
            contentType = "";
        }
        boolean success = 200 <= code && code < 300;
        InputStream stream = success ? connection.getInputStream() : connection.getErrorStream();

        if (stream == null || !Strings.contains(contentType, "json", true)) {
            connection.disconnect();
            // The constructor order is status, error, ok, active; the error text goes second.
            return new SessionResponse(null, "Your session needs attention — please use the website to finish this.", false, false);
        }

        Charset charset = Charsets2.utf8;
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream, charset), 8192);
        String rawBody;
        try {
            rawBody = IoUtils.readText(reader);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseUtils.closeFinally(reader, e);
            }
        }
        reader.close();
        connection.disconnect();

        Object parsed;
        try {
            JSONObject json = new JSONObject(rawBody);
            boolean ok = json.optBoolean("ok");
            String status = JsonStrings.stringOrNull("message", json);
            boolean active = json.optBoolean("active");
            String error = JsonStrings.stringOrNull("error", json);
            parsed = new SessionResponse(
                    status,
                    error,
                    ok,
                    active
            );
        } catch (Throwable e) {
            parsed = new Failure(e);
        }

        if (Result.exceptionOrNull(parsed) != null) {
            return new SessionResponse(null,"Something went wrong — please try again.", false, false);
        }

        return (SessionResponse) parsed;
    }
}
