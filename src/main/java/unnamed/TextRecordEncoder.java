package unnamed;

/**
 * Encoder registered for TextRecord; that type has no fields, so nothing is written.
 */
public final class TextRecordEncoder implements ProcessorMarker {
    public static final TextRecordEncoder INSTANCE = new TextRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // TextRecord has no fields to write.
    }
}
