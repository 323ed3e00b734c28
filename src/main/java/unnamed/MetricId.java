package unnamed;

/**
 * Names the metric a ResultKey counts; it is only stored and compared by identity.
 */
public final class MetricId {
}
