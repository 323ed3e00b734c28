/*
 * A frame callback with two modes chosen by the constructor: one runs a given Runnable on the next
 * frame, and the other uses the frame to post a delayed task for a Context on the main thread.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

public final class DelayedCallback implements Choreographer.FrameCallback {
    public final int kind;
    public final Object target;

    /**
     * Only the context is kept; the initializer argument is not stored.
     */
    public DelayedCallback(ProfileInstallerInitializer profileInstallerInitializer, Context context) {
        this.kind = 1;
        this.target = context;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((Runnable) obj).run();
                return;
            default:
                Context context = (Context) obj;
                Handler handler;
                // From API 28 the handler is asynchronous, so a synchronization barrier on the
                // main looper does not hold its messages back.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    handler = Handler.createAsync(Looper.getMainLooper());
                } else {
                    handler = new Handler(Looper.getMainLooper());
                }
                // The delay is 5000 plus a random value below max(1000, 1) = 1000, so the task
                // runs 5000 to 5999 ms after this frame.
                handler.postDelayed(new BackgroundTask3(context, 1), 5000 + ((long) new Random().nextInt(Math.max(1000, 1))));
                return;
        }
    }

    public DelayedCallback(Runnable runnable) {
        this.kind = 0;
        this.target = runnable;
    }
}
