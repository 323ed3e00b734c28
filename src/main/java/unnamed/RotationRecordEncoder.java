package unnamed;

/**
 * Encoder registered for RotationRecord; that type has no fields, so nothing is written.
 */
public final class RotationRecordEncoder implements ProcessorMarker {
    public static final RotationRecordEncoder INSTANCE = new RotationRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // RotationRecord has no fields to write.
    }
}
