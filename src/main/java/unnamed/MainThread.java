package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** The app's main (UI) thread as an executor. */
public final class MainThread {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final Executor EXECUTOR = HANDLER::post;

    private MainThread() {
    }

    /** Runs each task on the main thread, after what is already queued there. */
    public static Executor executor() {
        return EXECUTOR;
    }
}
