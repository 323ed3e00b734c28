package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Executors that camera code posts its callbacks to. */
public final class MainExecutorHolder {
    private static volatile MainThreadExecutor main;

    private MainExecutorHolder() {
    }

    /** Runs work on the main thread. */
    public static MainThreadExecutor main() {
        if (main == null) {
            main = new MainThreadExecutor(new Handler(Looper.getMainLooper()), 1);
        }
        return main;
    }
}
