package unnamed;

/**
 * Encoder registered for SizeRecord; that type has no fields, so nothing is written.
 */
public final class SizeRecordEncoder implements ProcessorMarker {
    public static final SizeRecordEncoder INSTANCE = new SizeRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // SizeRecord has no fields to write.
    }
}
