package unnamed;

/**
 * Encoder registered for TargetRecord; that type has no fields, so nothing is written.
 */
public final class TargetRecordEncoder implements ProcessorMarker {
    public static final TargetRecordEncoder INSTANCE = new TargetRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // TargetRecord has no fields to write.
    }
}
