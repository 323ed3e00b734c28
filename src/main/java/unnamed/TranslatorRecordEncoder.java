package unnamed;

/**
 * Encoder registered for TranslatorRecord; that type has no fields, so nothing is written.
 */
public final class TranslatorRecordEncoder implements ProcessorMarker {
    public static final TranslatorRecordEncoder INSTANCE = new TranslatorRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // TranslatorRecord has no fields to write.
    }
}
