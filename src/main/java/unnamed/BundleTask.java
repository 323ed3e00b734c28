/*
 * A MeasurementTask built with true as its second argument, whose execute passes params and the
 * inherited timestamp to the client's current measurement service.
 */
package unnamed;

import android.os.Bundle;

/** Kind 0: sets a conditional user property (params) on the measurement service. */
public final class BundleTask extends MeasurementTask {
    public final Bundle params;
    public final int kind;

    public BundleTask(MeasurementClient client, Bundle params, int kind) {
        super(client, true);
        this.params = params;
        this.kind = kind;
    }

    @Override
    public void execute() {
        MeasurementService service = client.measurementService;
        // Fails before any call when the client holds no service.
        Preconditions3.checkNotNull(service);
        service.setConditionalUserProperty(params, timestamp);
    }
}
