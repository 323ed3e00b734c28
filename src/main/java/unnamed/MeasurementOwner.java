package unnamed;

/** Runs measurement steps (MeasurementTaskRunnable) on the upload side, service. */
public final class MeasurementOwner {
    public final MeasurementService service;

    public MeasurementOwner(MeasurementService service) {
        this.service = service;
    }
}
