/*
 * Runs a blocking HTTP POST on whatever thread calls run, then hands the outcome to the listener
 * through the main handler. The request carries any cookies that the WebView CookieManager holds
 * for the backend URL. A reply counts only when it is a 2xx with a JSON content type, and every
 * other outcome becomes an empty PhotoPosition.
 */
package unnamed;

import android.webkit.CookieManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;

import org.json.JSONObject;

/**
 * POSTs the photo's x/y/zoom to /meetup/profile/photo-position and hands the parsed reply
 * to the listener on the main thread; any failure yields an empty {@link PhotoPosition}.
 */
public final class PhotoPositionUploader implements Runnable {
    /**
     * Receives the PhotoPosition through the ResultDeliveryTask posted at the end of run.
     */
    public final ImageTransformTask listener;
    public final int tileX;
    public final int tileY;
    public final float zoom;

    public PhotoPositionUploader(ImageTransformTask listener, int tileX, int tileY, float zoom) {
        this.listener = listener;
        this.tileX = tileX;
        this.tileY = tileY;
        this.zoom = zoom;
    }

    @Override
    public final void run() {
        int x = this.tileX;
        int y = this.tileY;
        float zoom = this.zoom;
        Object outcome;
        try {
            URLConnection connection = (new URL(AppBackend.url() + "/meetup/profile/photo-position")).openConnection();
            HttpURLConnection conn = (HttpURLConnection) connection;
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setDoOutput(true);
            // Redirects are not followed, so a 3xx reply falls outside 200 to 299 and gives an
            // empty position.
            conn.setInstanceFollowRedirects(false);
            String cookie = CookieManager.getInstance().getCookie(AppBackend.url());
            if (cookie != null) {
                conn.setRequestProperty("Cookie", cookie);
            }

            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            conn.setRequestProperty("Accept", "application/json");
            OutputStream out = conn.getOutputStream();

            try {
                // Only numbers go into the body, so nothing is URL-encoded; x 12, y -4 and zoom
                // 1.5 give "x=12&y=-4&zoom=1.5".
                String body = "x=" + x + "&y=" + y + "&zoom=" + zoom;
                Charset charset = Charsets2.utf8;
                byte[] bytes = body.getBytes(charset);
                out.write(bytes);
            } catch (Throwable writeError) {
                CloseUtils.closeFinally(out, writeError);
                throw writeError;
            }

            // The body is closed before getResponseCode, which sends the request and waits for the
            // reply.
            out.close();
            int code = conn.getResponseCode();
            String contentType = conn.getContentType();
            String contentTypeText = contentType != null ? contentType : "";
            // The content-type check ignores case. A missing content type is read as "", which
            // fails it.
            if (!(200 <= code && code < 300 && Strings.contains(contentTypeText, "json", true))) {
                conn.disconnect();
                outcome = new PhotoPosition();
            } else {
                InputStream inputStream = conn.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(inputStream, Charsets2.utf8), 8192);

                String responseText;
                try {
                    responseText = IoUtils.readText(br);
                } catch (Throwable readError) {
                    CloseUtils.closeFinally(br, readError);
                    throw readError;
                }
                br.close();
                conn.disconnect();
                JSONObject root = new JSONObject(responseText);
                boolean ok = root.optBoolean("ok");
                String pos = JsonStrings.optStringOrNull("pos", root);
                double rawZoom = root.optDouble("zoom", 1.0);
                // A missing zoom defaults to 1.0, and a NaN zoom also becomes 1.0.
                float parsedZoom = Double.isNaN(rawZoom) ? 1.0F : (float) rawZoom;
                outcome = new PhotoPosition(ok, pos, parsedZoom);
            }
        } catch (Throwable error) {
            // Every error, including bad JSON, becomes a Failure, which is turned into an
            // empty position below.
            outcome = new Failure(error);
        }

        // A Failure is replaced by an empty PhotoPosition, so the listener never receives an
        // exception.
        PhotoPosition position = (PhotoPosition) (Result.exceptionOrNull(outcome) != null ? new PhotoPosition() : outcome);
        // Posting to the main handler runs the delivery on the main thread rather than on this
        // worker thread.
        ApiResponseParser.MAIN_HANDLER.post(new ResultDeliveryTask(this.listener, position, 7));
    }
}
