package unnamed;

/**
 * Encoder registered for ActiveCallId; that type has no fields, so nothing is written.
 */
public final class ActiveCallIdEncoder implements ProcessorMarker {
    public static final ActiveCallIdEncoder INSTANCE = new ActiveCallIdEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // ActiveCallId has no fields to write.
    }
}
