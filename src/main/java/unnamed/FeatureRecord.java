package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link FeatureRecordEncoder} as its encoder.
 */
public final class FeatureRecord {
}
