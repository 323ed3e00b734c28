package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BackgroundTasks {

    /**
     * A single thread runs submitted tasks one at a time in submission order.
     */
    public static final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();

    /**
     * Handler bound to the main looper, for posting work back to the UI thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Returns immediately, and the event is sent later on the background thread.
     */
    public static void trackEvent(Context context, String eventName, String variant, Long durationMs) {
        backgroundExecutor.execute(new DispatchRunnable(eventName, variant, durationMs, 27));
    }


}
