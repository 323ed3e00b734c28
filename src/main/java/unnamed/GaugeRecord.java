package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link GaugeRecordEncoder} as its encoder.
 */
public final class GaugeRecord {
}
