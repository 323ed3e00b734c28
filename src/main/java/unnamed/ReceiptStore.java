package unnamed;

/**
 * Upload receipts; its clock keeps the time of the first upload run (0 until set).
 */
public final class ReceiptStore {
    public final MeasurementService service;
    public final PlaybackClock clock;

    public ReceiptStore(MeasurementService service) {
        this.service = service;
        this.clock = new PlaybackClock(service.owner.prefs, "first_upload_time", 0L);
    }

    public void init() {
        service.initCount++;
    }
}
