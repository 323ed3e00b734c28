/*
 * Two boolean config flags, both defaulting to true, created once at class load by one FlagFactory
 * on the URI from ConfigUriProvider.
 */
package unnamed;

import android.net.Uri;

public final class MeasurementFlags {

    public static final ConfigFlag propagateClearDevFlag;

    public static final ConfigFlag propagateClearServiceFlag;

    static {
        Uri uri = ConfigUriProvider.getUri();
        FlagFactory factory = new FlagFactory(uri, true, true);
        propagateClearDevFlag = factory.createFlag("measurement.set_default_event_parameters_propagate_clear.client.dev", true);
        propagateClearServiceFlag = factory.createFlag("measurement.set_default_event_parameters_propagate_clear.service", true);
    }
}
