package unnamed;

import android.graphics.Bitmap;
import java.util.concurrent.Executor;

/** The app's callback of one capture request and the executor its calls run on. */
public final class CallbackDispatcher {
    /** What the app hears about a capture. */
    public interface Callback {
        /** A quick preview of the photo, before the final image. */
        void onPostviewBitmapAvailable(Bitmap bitmap);

        /** The final image in memory; the receiver closes it. */
        void onCaptureSuccess(AutoCloseable image);
    }

    public final Executor executor;
    public final Callback callback;
    /** For a capture saved to a file: the task told of the file or the failure, else null. */
    public BackgroundTask onDiskCallback;

    public CallbackDispatcher(Executor executor, Callback callback) {
        this.executor = executor;
        this.callback = callback;
    }
}
