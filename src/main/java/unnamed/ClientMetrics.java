package unnamed;

import java.util.List;

/**
 * What a client reports about its own logging: the time window covered, the metrics of each log
 * source, the global metrics and the app's namespace (written by ClientMetricsEncoder).
 */
public final class ClientMetrics {
    public final TimeWindow window;
    public final List logSourceMetrics;
    public final Object globalMetrics;
    public final String appNamespace;

    public ClientMetrics(TimeWindow window, List logSourceMetrics, Object globalMetrics, String appNamespace) {
        this.window = window;
        this.logSourceMetrics = logSourceMetrics;
        this.globalMetrics = globalMetrics;
        this.appNamespace = appNamespace;
    }
}
