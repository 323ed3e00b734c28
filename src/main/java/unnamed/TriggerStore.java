package unnamed;

/**
 * Keeps the trigger URIs the app registered (the trigger_uris table of the event store).
 */
public final class TriggerStore {
    public final MeasurementService service;

    public TriggerStore(MeasurementService service) {
        this.service = service;
    }

    public void init() {
        service.initCount++;
    }
}
