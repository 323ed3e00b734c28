package unnamed;

/**
 * Encoder registered for TimeoutModel; that type has no fields, so nothing is written.
 */
public final class Adapter30 implements ProcessorMarker {
    public static final Adapter30 INSTANCE = new Adapter30();

    @Override
    public final void accept(Object obj, Object obj2) {
        // TimeoutModel has no fields to write.
    }
}
