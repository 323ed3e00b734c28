package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Executors that camera code posts its callbacks to. */
public final class Dispatchers2 {
    private static volatile MainThreadExecutor main;

    private Dispatchers2() {
    }

    /** Runs work on the main thread. */
    public static MainThreadExecutor main() {
        if (main == null) {
            main = new MainThreadExecutor(new Handler(Looper.getMainLooper()), 1);
        }
        return main;
    }
}
