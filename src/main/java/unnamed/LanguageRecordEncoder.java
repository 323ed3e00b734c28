package unnamed;

/**
 * Encoder registered for LanguageRecord; that type has no fields, so nothing is written.
 */
public final class LanguageRecordEncoder implements ProcessorMarker {
    public static final LanguageRecordEncoder INSTANCE = new LanguageRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // LanguageRecord has no fields to write.
    }
}
