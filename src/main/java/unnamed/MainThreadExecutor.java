/*
 * Executor that hands each runnable to an Android Handler; the no-argument constructor targets the
 * main looper. Mode 0 posts and ignores whether the post was accepted. Modes 1 and 2 first
 * dereference the runnable, so null throws NullPointerException. They call
 * MultiTaskHandler.throwShuttingDown when post returns false, which Handler does when its looper
 * is quitting.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final int mode;
    public final Handler handler;

    public MainThreadExecutor(Handler handler, int i) {
        this.mode = i;
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        int i = this.mode;
        Handler handler2 = this.handler;
        switch (i) {
            case 1:
                runnable.getClass();
                if (!handler2.post(runnable)) {
                    MultiTaskHandler.throwShuttingDown(handler2);
                    return;
                }
                return;
            case 2:
                runnable.getClass();
                if (!handler2.post(runnable)) {
                    MultiTaskHandler.throwShuttingDown(handler2);
                    return;
                }
                return;
            default:
                handler2.post(runnable);
                return;
        }
    }

    public MainThreadExecutor() {
        this.mode = 0;
        this.handler = new Handler(Looper.getMainLooper());
    }
}
