package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link HistogramRecordEncoder} as its encoder.
 */
public final class HistogramRecord {
}
