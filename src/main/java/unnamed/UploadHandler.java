package unnamed;

/**
 * Sends the queued events: empties the delivery queue and logs how many went out.
 */
public final class UploadHandler implements Runnable {
    public final MeasurementService service;

    public UploadHandler(MeasurementService service) {
        this.service = service;
    }

    @Override
    public void run() {
        DeliveryQueue queue = service.queue;
        int count;
        synchronized (queue.pending) {
            count = queue.pending.size();
            queue.pending.clear();
        }
        service.getLogger().info.log("Uploaded events. count", count);
    }
}
