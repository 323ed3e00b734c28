package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Makes handlers for the calling thread. */
public final class Handlers {
    private Handlers() {
    }

    /** A handler on the current thread's looper, or the main looper when the thread has none. */
    public static Handler createHandler(Handler.Callback callback) {
        Looper looper = Looper.myLooper();
        return new Handler(looper != null ? looper : Looper.getMainLooper(), callback);
    }
}
