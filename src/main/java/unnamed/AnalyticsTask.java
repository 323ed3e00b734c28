/*
 * Deferred measurement work that runs one of three actions against the client's measurement
 * service when execute is called. The constructor fixes the action through kind. Kind 0 sets a
 * conditional user property from a Bundle payload and the task's timestamp. Kind 1 starts a batch
 * upload that reports back to an UploadRunnable payload. The exception constructor sets kind 2,
 * which logs the stored exception as lost data.
 */
package unnamed;

import android.os.Bundle;

public final class AnalyticsTask extends MeasurementTask {
    public final int kind;
    public final Object payload;
    public final MeasurementClient service;

    public AnalyticsTask(MeasurementClient client, Object obj, int kind) {
        super(client, true);
        this.kind = kind;
        this.payload = obj;
        this.service = client;
    }

    public AnalyticsTask(MeasurementClient client, Exception exception) {
        super(client, false);
        this.kind = 2;
        this.payload = exception;
        this.service = client;
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 0: {
                MeasurementService measurement = this.service.measurementService;
                // Every branch checks first that the client's service is present, so nothing is
                // sent when it is null.
                Preconditions3.checkNotNull(measurement);
                measurement.setConditionalUserProperty((Bundle) this.payload, this.timestamp);
                return;
            }
            case 1: {
                MeasurementService measurement = this.service.measurementService;
                Preconditions3.checkNotNull(measurement);
                UploadRunnable callback = (UploadRunnable) this.payload;
                measurement.retrieveAndUploadBatches(new UploadBatchesCallbackStub(this, callback));
                return;
            }
            // Any kind other than 0 or 1 ends up here, so the payload must then be an Exception or
            // the cast fails.
            default: {
                MeasurementService measurement = this.service.measurementService;
                Preconditions3.checkNotNull(measurement);
                Exception exception = (Exception) this.payload;
                measurement.logHealthData(5, "Error with data collection. Data lost.", new WrappedObject(exception), new WrappedObject(null), new WrappedObject(null));
                return;
            }
        }
    }
}
