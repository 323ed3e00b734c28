package unnamed;

/**
 * Encoder registered for FormatRecord; that type has no fields, so nothing is written.
 */
public final class FormatRecordEncoder implements ProcessorMarker {
    public static final FormatRecordEncoder INSTANCE = new FormatRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // FormatRecord has no fields to write.
    }
}
