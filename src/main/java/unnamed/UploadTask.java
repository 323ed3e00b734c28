package unnamed;

import android.webkit.CookieManager;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

/**
 * Uploads a new profile photo as the multipart part "photo" to /meetup/profile/photo. Progress
 * (bytes sent, total) and the parsed answer are handed over on the main thread; any failure gives
 * a failed {@link UploadResponse} with no error text. Runs blocking I/O, so run it off the main thread.
 */
public final class UploadTask implements Runnable {
    public final ResultCallback9 onResult;
    public final byte[] bytes;
    public final String fileName;
    public final String mime;
    public final Function2 onProgress;
    public final int kind;

    public UploadTask(ResultCallback9 onResult, byte[] bytes, String fileName, String mime, Function2 onProgress, int kind) {
        this.onResult = onResult;
        this.bytes = bytes;
        this.fileName = fileName;
        this.mime = mime;
        this.onProgress = onProgress;
        this.kind = kind;
    }

    @Override
    public final void run() {
        UploadResponse response;
        try {
            String boundary = "----formpart-" + UUID.randomUUID();
            HttpURLConnection connection = (HttpURLConnection) new URL(AppBackend.url() + "/meetup/profile/photo").openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(60000);
            connection.setDoOutput(true);
            connection.setInstanceFollowRedirects(false);
            String cookie = CookieManager.getInstance().getCookie(AppBackend.url());
            if (cookie != null) {
                connection.setRequestProperty("Cookie", cookie);
            }
            connection.setRequestProperty("Accept", "application/json");
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            byte[] head = ("--" + boundary + "\r\nContent-Disposition: form-data; name=\"photo\"; filename=\"" + fileName
                    + "\"\r\nContent-Type: " + mime + "\r\n\r\n").getBytes(Charsets2.utf8);
            byte[] tail = ("\r\n--" + boundary + "--\r\n").getBytes(Charsets2.utf8);
            long total = bytes.length;
            connection.setFixedLengthStreamingMode(head.length + bytes.length + tail.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(head);
                // The photo goes out in 64 KiB pieces, with progress counted over the photo bytes only.
                int sent = 0;
                while (sent < bytes.length) {
                    int n = Math.min(65536, bytes.length - sent);
                    out.write(bytes, sent, n);
                    sent += n;
                    long done = sent;
                    ApiResponseParser.MAIN_HANDLER.post(() -> onProgress.invoke(done, total));
                }
                out.write(tail);
            }
            response = ApiResponseParser.parseUploadResponse(connection);
        } catch (Throwable e) {
            response = new UploadResponse(false, null, null, null, null, null);
        }
        UploadResponse answer = response;
        ApiResponseParser.MAIN_HANDLER.post(() -> onResult.invoke(answer));
    }
}
