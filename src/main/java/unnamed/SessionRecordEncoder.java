package unnamed;

/**
 * Encoder registered for SessionRecord; that type has no fields, so nothing is written.
 */
public final class SessionRecordEncoder implements ProcessorMarker {
    public static final SessionRecordEncoder INSTANCE = new SessionRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // SessionRecord has no fields to write.
    }
}
