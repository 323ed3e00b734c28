package unnamed;

/**
 * Encoder registered for DelegateRecord; that type has no fields, so nothing is written.
 */
public final class DelegateRecordEncoder implements ProcessorMarker {
    public static final DelegateRecordEncoder INSTANCE = new DelegateRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // DelegateRecord has no fields to write.
    }
}
