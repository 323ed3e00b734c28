package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The thread the account and ID requests run on, the main thread's handler, and multipart parts. */
public final class Network {
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    public static final ExecutorService executor = EXECUTOR;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Network() {
    }

    /** Writes one text field of a multipart/form-data body. */
    public static void writeTextPart(OutputStream out, String boundary, String name, String value) throws IOException {
        String part = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + name + "\"\r\n\r\n"
                + (value != null ? value : "") + "\r\n";
        out.write(part.getBytes(StandardCharsets.UTF_8));
    }

    /** Writes one JPEG photo of a multipart/form-data body, named after its field. */
    public static void writeFilePart(OutputStream out, String boundary, String name, byte[] data) throws IOException {
        String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + name + "\"; filename=\"" + name
                + ".jpg\"\r\nContent-Type: image/jpeg\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.UTF_8));
        out.write(data);
        out.write("\r\n".getBytes(StandardCharsets.UTF_8));
    }
}
