package unnamed;

/**
 * Encoder registered for OutputRecord; that type has no fields, so nothing is written.
 */
public final class OutputRecordEncoder implements ProcessorMarker {
    public static final OutputRecordEncoder INSTANCE = new OutputRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // OutputRecord has no fields to write.
    }
}
