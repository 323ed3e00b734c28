package unnamed;

/**
 * Encoder registered for MeetupApi; that type has no fields, so nothing is written.
 */
public final class MeetupApiEncoder implements ProcessorMarker {
    public static final MeetupApiEncoder INSTANCE = new MeetupApiEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // MeetupApi has no fields to write.
    }
}
