package unnamed;

/**
 * Starts uploads of the measurement service (SwitchRunnable task 15 flushes it).
 */
public final class UploadManager {
    public final MeasurementService service;

    public UploadManager(MeasurementService service) {
        this.service = service;
    }
}
