package unnamed;

/**
 * Encoder registered for Model50; that type has no fields, so nothing is written.
 */
public final class Adapter65 implements ProcessorMarker {
    public static final Adapter65 INSTANCE = new Adapter65();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Model50 has no fields to write.
    }
}
