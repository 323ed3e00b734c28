/*
 * Blocking HTTP helpers that exchange JSON with AppBackend.url(). get, postForm and
 * postFormLongRead open a connection, set timeouts, cookies and headers, and write any body. They
 * then pass the connection to readJsonIfOk, which reads 2xx only, or to readJsonResponse, which
 * also reads error bodies. Any exception is caught as a Failure and turned into null.
 * uploadCommentPhoto streams a multipart body with progress, and parseProfile turns a reply into a
 * TvPostResult.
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
import java.nio.charset.Charset;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Small blocking HTTP-JSON client built on {@link HttpURLConnection}. Requests
 * carry the cookies that {@link CookieManager} holds for the site and ask for
 * JSON; the request helpers return null on any failure.
 *
 * Blocking calls must run on a background thread; callbacks passed to
 * {@link #postOnMain} are delivered on the main thread.
 */
public abstract class WebApi {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One worker thread runs submitted tasks one at a time in submission order, so a slow request
     * delays the tasks queued behind it.
     */
    public static final ExecutorService backgroundExecutor =
            Executors.newSingleThreadExecutor();

    /** Delivers {@code value} to {@code callback} on the main thread. */
    public static void postOnMain(ResultCallback9 callback, Object value) {
        // The callback does not run now; the runnable is queued on the main looper and runs after
        // the current main-thread work.
        CallbackRunnable runnable = new CallbackRunnable(callback, value, 11);
        mainHandler.post(runnable);
    }

    /** GET `path` (leading `/`); null on any failure. Blocking; bg thread. */
    public static JSONObject get(String path) {
        Object result;
        try {
            // The path is appended as-is to the base URL, so it needs its leading slash.
            HttpURLConnection connection = (HttpURLConnection) new URL(AppBackend.url().concat(path)).openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // Redirects are not followed, so a 3xx reply fails the 2xx test in readJsonIfOk and
            // get returns null.
            connection.setInstanceFollowRedirects(false);
            // Sends the cookies that CookieManager holds for the base URL; with none stored, no
            // Cookie header is sent.
            String cookie = CookieManager.getInstance().getCookie(AppBackend.url());
            if (cookie != null) {
                connection.setRequestProperty("Cookie", cookie);
            }
            connection.setRequestProperty("Accept", "application/json");
            result = readJsonIfOk(connection);
        } catch (Throwable e) {
            result = new Failure(e);
        }
        // Failure marks a caught exception; it and a null from readJsonIfOk both come out as null.
        return (JSONObject) (result instanceof Failure ? null : result);
    }

    /** Parses {@code jSONObject}; falls back to {@link TvPostResult#NETWORK_ERROR} when it is null or unparsable. */
    public static TvPostResult parseProfile(final JSONObject jSONObject) {
        TvPostResult result;
        if (jSONObject != null) {
            Object parsed;
            try {
                parsed = TvPostResultParser.parse(jSONObject);
            } catch (Throwable e) {
                parsed = new Failure(e);
            }
            // A parser that returns null also falls through to NETWORK_ERROR, not only one that
            // throws.
            result = (TvPostResult) (parsed instanceof Failure ? null : parsed);
            if (result != null) {
                return result;
            }
        }
        result = TvPostResult.NETWORK_ERROR;
        return result;
    }

    /** POSTs the form-encoded {@code body} to {@code path}; null on any failure or non-2xx reply. */
    public static JSONObject postForm(final String path, final String body) {
        Object result;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(AppBackend.url().concat(path)).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // setDoOutput(true) is needed before getOutputStream; without it the body write would
            // throw.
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
                // The body is encoded with Charsets2.utf8 to match the charset=utf-8 in
                // Content-Type; nothing here URL-encodes the fields.
                outputStream.write(body.getBytes(Charsets2.utf8));
            } catch (Throwable e) {
                // On a write error the stream is closed via closeFinally and the error is
                // rethrown, so the outer catch turns it into null.
                CloseUtils.closeFinally(outputStream, e);
                throw e;
            }
            outputStream.close();
            result = readJsonIfOk(connection);
        } catch (Throwable e) {
            result = new Failure(e);
        }
        return (JSONObject) (result instanceof Failure ? null : result);
    }

    /** Like {@link #postForm}, with a longer read timeout, and it also reads JSON error replies. */
    public static JSONObject postFormLongRead(final String path, final String body) {
        Object result;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(AppBackend.url().concat(path)).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(15000);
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
                outputStream.write(body.getBytes(Charsets2.utf8));
            } catch (Throwable e) {
                CloseUtils.closeFinally(outputStream, e);
                throw e;
            }
            outputStream.close();
            // readJsonResponse also parses JSON error bodies, so a 4xx reply carrying an error
            // object reaches the caller instead of null.
            result = readJsonResponse(connection);
        } catch (Throwable e) {
            result = new Failure(e);
        }
        return (JSONObject) (result instanceof Failure ? null : result);
    }

    /** Reads a JSON body from the response or, for non-2xx codes, from the error stream. */
    public static JSONObject readJsonResponse(final HttpURLConnection connection) throws IOException {
        int responseCode = connection.getResponseCode();
        String contentType = connection.getContentType();
        // A missing Content-Type becomes empty, so such replies are never parsed.
        if (contentType == null) {
            contentType = "";
        }
        InputStream inputStream;
        if (200 <= responseCode && responseCode < 300) {
            inputStream = connection.getInputStream();
        } else {
            // getErrorStream can be null when no error body was sent; that case falls to the
            // disconnect below and returns null.
            inputStream = connection.getErrorStream();
        }
        // Parsing requires a Content-Type that mentions json, so an HTML error page returns null
        // instead of throwing.
        if (inputStream != null && Strings.contains(contentType, "json", true)) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, Charsets2.utf8), 8192);
            String text;
            try {
                text = IoUtils.readText(reader);
            } catch (Throwable e) {
                CloseUtils.closeFinally(reader, e);
                throw e;
            }
            reader.close();
            // The connection is released only after the body has been fully read and the reader
            // closed.
            connection.disconnect();
            Object json;
            try {
                // Parse errors stay local: a JSON array or an empty body gives null rather than an
                // exception.
                json = new JSONObject(text);
            } catch (Throwable e) {
                json = new Failure(e);
            }
            return (JSONObject) (json instanceof Failure ? null : json);
        }
        connection.disconnect();
        return null;
    }

    /** Reads a JSON body only from a 2xx response; null otherwise. */
    public static JSONObject readJsonIfOk(final HttpURLConnection connection) throws IOException {
        int responseCode = connection.getResponseCode();
        String contentType = connection.getContentType();
        // Both the code and the type are checked before the stream is touched, so a 404 with JSON
        // and a 200 with text/html both give null.
        if (200 <= responseCode && responseCode < 300 && Strings.contains(contentType == null ? "" : contentType, "json", true)) {
            InputStream inputStream = connection.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, Charsets2.utf8), 8192);
            String text;
            try {
                text = IoUtils.readText(reader);
            } catch (Throwable e) {
                CloseUtils.closeFinally(reader, e);
                throw e;
            }
            reader.close();
            connection.disconnect();
            Object json;
            try {
                json = new JSONObject(text);
            } catch (Throwable e) {
                json = new Failure(e);
            }
            return (JSONObject) (json instanceof Failure ? null : json);
        }
        connection.disconnect();
        return null;
    }

    /** Uploads a comment photo as multipart form data, reporting bytes written to {@code progress}. */
    public static JSONObject uploadCommentPhoto(final byte[] photo, final String fileName, final String mimeType, final String body, final String sid, final boolean sticker, final Function2 progress) throws IOException {
        // A random UUID in the boundary makes a clash with the photo bytes or the text fields
        // unlikely.
        final String boundary = "----formboundary-" + UUID.randomUUID();
        final HttpURLConnection connection = (HttpURLConnection) new URL(AppBackend.url() + "/tv/comment/photo").openConnection();
        connection.setRequestMethod("POST");
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(60000);
        connection.setDoOutput(true);
        int offset = 0;
        connection.setInstanceFollowRedirects(false);
        final String cookie = CookieManager.getInstance().getCookie(AppBackend.url());
        if (cookie != null) {
            connection.setRequestProperty("Cookie", cookie);
        }
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=".concat(boundary));
        connection.setRequestProperty("Accept", "application/json");
        // The text parts come first in this order: body, sid, then source=sticker when sticker is
        // true, each opened by -- and the boundary. The photo part header ends with its
        // Content-Type and a blank line.
        final StringBuilder builder = StringHelpers.buildFiveStrings("--", boundary, "\r\nContent-Disposition: form-data; name=\"body\"\r\n\r\n", body,
                "\r\n--");
        Registry.appendAll(builder, boundary, "\r\nContent-Disposition: form-data; name=\"sid\"\r\n\r\n", sid, "\r\n");
        if (sticker) {
            builder.append("--");
            builder.append(boundary);
            builder.append("\r\nContent-Disposition: form-data; name=\"source\"\r\n\r\nsticker\r\n");
        }
        Registry.appendAll(builder, "--", boundary, "\r\nContent-Disposition: form-data; name=\"photo\"; filename=\"", fileName);
        final String header = BooleanHashUtils.appendFieldAndBuild(builder, "\"\r\nContent-Type: ", mimeType, "\r\n\r\n");
        final Charset charset = Charsets2.utf8;
        final byte[] headerBytes = header.getBytes(charset);
        // The trailer ends the photo part and closes the body with the boundary followed by --.
        final byte[] trailerBytes = ("\r\n--" + boundary + "--\r\n").getBytes(charset);
        // The total is known up front: a 300-byte header, a 150000-byte photo and a 50-byte
        // trailer give 150350.
        final long total = headerBytes.length + photo.length + trailerBytes.length;
        // Fixed-length streaming sends without buffering the whole body, but exactly total bytes
        // must then be written or the request fails.
        connection.setFixedLengthStreamingMode(total);
        final OutputStream outputStream = connection.getOutputStream();
        try {
            outputStream.write(headerBytes);
            long written = headerBytes.length;
            progress.invoke(written, total);
            // Photo bytes go out in 64 KiB chunks so progress can be reported.
            while (offset < photo.length) {
                // The 150000-byte photo goes out as 65536, 65536 and 18928 bytes, reporting 65836,
                // 131372 and 150300 with the header counted. An empty photo skips the loop.
                final int min = Math.min(65536, photo.length - offset);
                outputStream.write(photo, offset, min);
                offset += min;
                written += (long) min;
                progress.invoke(written, total);
            }
            outputStream.write(trailerBytes);
            // The final report is always (total, total), so a listener can treat written equal to
            // total as done.
            progress.invoke(total, total);
        } catch (Throwable e) {
            CloseUtils.closeFinally(outputStream, e);
            throw e;
        }
        outputStream.close();
        // Unlike the form helpers, this returns readJsonResponse's result directly, so IO errors
        // reach the caller as exceptions rather than null.
        return readJsonResponse(connection);
    }
}
