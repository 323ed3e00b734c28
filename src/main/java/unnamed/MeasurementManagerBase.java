package unnamed;

import android.adservices.measurement.MeasurementManager;

/** Base of the measurement-manager wrappers: holds the platform MeasurementManager it passes calls to. */
public abstract class MeasurementManagerBase {
    public final MeasurementManager measurementManager;

    public MeasurementManagerBase(MeasurementManager measurementManager) {
        this.measurementManager = measurementManager;
    }
}
