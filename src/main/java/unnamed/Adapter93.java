package unnamed;

/**
 * Encoder registered for MeetupApi; that type has no fields, so nothing is written.
 */
public final class Adapter93 implements ProcessorMarker {
    public static final Adapter93 INSTANCE = new Adapter93();

    @Override
    public final void accept(Object obj, Object obj2) {
        // MeetupApi has no fields to write.
    }
}
