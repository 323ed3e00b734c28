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

    public void init() {
        service.initCount++;
    }

    public void scheduleUpload(long delayMs) {
        handler.removeCallbacks(service.uploadHandler);
        handler.postDelayed(service.uploadHandler, Math.max(0L, delayMs));
    }
}
