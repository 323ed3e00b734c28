/*
 * Hands a platform MeasurementManager to the shared base implementation.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;

public final class MeasurementManagerWrapper extends MeasurementManagerBase {
  public MeasurementManagerWrapper(MeasurementManager measurementManager) {
    super(measurementManager);
  }
}
