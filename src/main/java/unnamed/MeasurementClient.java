package unnamed;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's measurement client: runs its calls (MeasurementTask) one after the other on its own
 * worker, against the measurement service once one is connected.
 */
public class MeasurementClient {
    /** The service the calls go to; null until one is connected. */
    public MeasurementService measurementService;
    /** Counts the event ids made here when the service gave none. */
    public long eventIdCounter;
    private final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "measurement-client");
        thread.setDaemon(true);
        return thread;
    });

    /** Runs task on the worker, after the calls made before it. */
    public void execute(MeasurementTask task) {
        worker.execute(task);
    }

    /** A call failed: it is logged, and reported to the service as lost data when report is set. */
    public void onTaskFailed(Exception failure, boolean report) {
        Log.w(AnalyticsLoggers.TAG, "Error with data collection", failure);
        if (report) {
            execute(new AnalyticsTask(this, failure));
        }
    }
}
