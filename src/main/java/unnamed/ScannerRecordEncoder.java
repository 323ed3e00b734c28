package unnamed;

/**
 * Encoder registered for ScannerRecord; that type has no fields, so nothing is written.
 */
public final class ScannerRecordEncoder implements ProcessorMarker {
    public static final ScannerRecordEncoder INSTANCE = new ScannerRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // ScannerRecord has no fields to write.
    }
}
