package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the upload handler after a delay; a new schedule replaces the one waiting.
 */
public final class UploadScheduler {
    public final MeasurementService service;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public UploadScheduler(MeasurementService service) {
        this.service = service;
    }

    /** The apps whose events never leave the device, by app id. */
    public static final java.util.Set<String> LOCAL_ONLY = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /** Whether appId's events never leave the device. */
    public static boolean isLocalOnly(String appId) {
        return LOCAL_ONLY.contains(appId);
    }

    /** Throws unless called on the service's worker thread. */
    public void checkOnWorkerThread() {
        service.getRunner().checkOnWorkerThread();
    }

    public void init() {
        service.initCount++;
    }

    public void scheduleUpload(long delayMs) {
        handler.removeCallbacks(service.uploadHandler);
        handler.postDelayed(service.uploadHandler, Math.max(0L, delayMs));
    }
}
