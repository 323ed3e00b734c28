package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link ScannerRecordEncoder} as its encoder.
 */
public final class ScannerRecord {
}
