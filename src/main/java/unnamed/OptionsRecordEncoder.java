package unnamed;

/**
 * Encoder registered for OptionsRecord; that type has no fields, so nothing is written.
 */
public final class OptionsRecordEncoder implements ProcessorMarker {
    public static final OptionsRecordEncoder INSTANCE = new OptionsRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // OptionsRecord has no fields to write.
    }
}
