package unnamed;

/**
 * Encoder registered for StatusRecord; that type has no fields, so nothing is written.
 */
public final class StatusRecordEncoder implements ProcessorMarker {
    public static final StatusRecordEncoder INSTANCE = new StatusRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // StatusRecord has no fields to write.
    }
}
