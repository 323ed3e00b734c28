/*
 * Holds events waiting for the next upload of a MeasurementService. init only bumps the service's
 * shared initCount.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Events waiting for the next upload.
 */
public final class DeliveryQueue {
    public final MeasurementService service;
    public final int kind;
    public final List<Object> pending = new ArrayList<>();

    public DeliveryQueue(MeasurementService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    /**
     * Each call adds one, so two calls count twice.
     */
    public void init() {
        service.initCount++;
    }
}
