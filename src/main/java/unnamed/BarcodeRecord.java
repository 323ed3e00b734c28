package unnamed;

/**
 * A record with no fields; only its type is registered, with {@link BarcodeRecordEncoder} as its encoder.
 */
public final class BarcodeRecord {
}
