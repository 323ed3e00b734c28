package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link BoundsRecordEncoder} as its encoder.
 */
public final class BoundsRecord {
}
