/*
 * Wraps a Handler bound to the given looper; post queues the runnable on that looper's thread and
 * returns whether it was queued.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Runs tasks on one looper's thread. */
public final class LooperHandler {
    public final Handler handler;

    public LooperHandler(Looper looper) {
        this.handler = new Handler(looper);
    }

    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }
}
