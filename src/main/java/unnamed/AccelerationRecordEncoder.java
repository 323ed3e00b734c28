package unnamed;

/**
 * Encoder registered for AccelerationRecord; that type has no fields, so nothing is written.
 */
public final class AccelerationRecordEncoder implements ProcessorMarker {
    public static final AccelerationRecordEncoder INSTANCE = new AccelerationRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // AccelerationRecord has no fields to write.
    }
}
