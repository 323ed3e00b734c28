package unnamed;

/**
 * The metrics kept with one intent in an {@link IntentHolder}; none are recorded yet.
 */
public final class MetricsCounter {
}
