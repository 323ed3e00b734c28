package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.webkit.CookieManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;


/**
 * The status feature's backend calls. They block on network I/O, so they run off the main thread
 * (on {@link #EXECUTOR}); results go back through {@link #MAIN_HANDLER}. Failures are logged and
 * give null.
 */
public final class StatusApi {
    public static final StatusApi INSTANCE = new StatusApi();
    /** Runs the calls one at a time, in order. */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    /** Same as {@link #EXECUTOR}. */
    public static final ExecutorService executor = EXECUTOR;
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    /** Same as {@link #MAIN_HANDLER}. */
    public static final Handler mainHandler = MAIN_HANDLER;

    private static final String TAG = "StatusApi";

    private StatusApi() {
    }

    /** The session cookie of the backend, or null when there is none. */
    public static String getCookie2() {
        return CookieManager.getInstance().getCookie(AppBackend.url());
    }

    /**
     * Fetches the number of statuses not seen yet on {@link #EXECUTOR} and hands it to the callback
     * on the main thread; null when the reply has no count.
     */
    public static void submit(ResultCallback9 callback) {
        EXECUTOR.execute(new MeetupRequestTask(8, callback));
    }

    /**
     * Copies file to out through buffer and adds the bytes to written. Whenever the whole percent
     * of written over total changes, it is stored in lastPercent and progress gets it on the main
     * thread.
     */
    public static void writeFileWithProgress(byte[] buffer, java.io.OutputStream out, LongRef written, long total,
            IntRef lastPercent, ResultCallback9 progress, java.io.File file) throws java.io.IOException {
        try (java.io.InputStream in = new java.io.FileInputStream(file)) {
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                written.value += n;
                int percent = total > 0 ? (int) Math.min(100L, written.value * 100L / total) : 100;
                if (percent != lastPercent.element) {
                    lastPercent.element = percent;
                    Integer reported = Integer.valueOf(percent);
                    MAIN_HANDLER.post(() -> progress.invoke(reported));
                }
            }
        }
    }

}
