package unnamed;

/**
 * Encoder registered for BarcodeRecord; that type has no fields, so nothing is written.
 */
public final class BarcodeRecordEncoder implements ProcessorMarker {
    public static final BarcodeRecordEncoder INSTANCE = new BarcodeRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // BarcodeRecord has no fields to write.
    }
}
