package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link SizeRecordEncoder} as its encoder.
 */
public final class SizeRecord {
}
