/*
 * Declares one ApiFeature named CLIENT_TELEMETRY, plus an array that holds just that feature.
 */
package unnamed;

public abstract class TelemetryChannels {
    public static final ApiFeature clientTelemetry = new ApiFeature(1L, "CLIENT_TELEMETRY");
    public static final ApiFeature[] allChannels = {clientTelemetry};
}
