package unnamed;

/** Kind 1: an ad unit began to be shown; kind 0: it stopped, and how long it was shown is logged. */
public final class AdUnitTask extends MeasurementTask {
    public final String adUnitId;
    public final int kind;

    public AdUnitTask(MeasurementClient client, String adUnitId, int kind) {
        super(client, true);
        this.adUnitId = adUnitId;
        this.kind = kind;
    }

    @Override
    public void execute() {
        MeasurementService service = client.measurementService;
        Preconditions3.checkNotNull(service);
        synchronized (service.adExposures) {
            if (kind == 1) {
                service.adExposures.put(adUnitId, timestamp);
                return;
            }
            Long began = service.adExposures.remove(adUnitId);
            if (began != null) {
                service.getLogger().verbose.log("Ad unit exposed, ms", adUnitId + "=" + (timestamp - began));
            }
        }
    }
}
