package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link DelegateRecordEncoder} as its encoder.
 */
public final class DelegateRecord {
}
