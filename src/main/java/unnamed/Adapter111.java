package unnamed;

/**
 * Encoder registered for Model79; that type has no fields, so nothing is written.
 */
public final class Adapter111 implements ProcessorMarker {
    public static final Adapter111 INSTANCE = new Adapter111();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Model79 has no fields to write.
    }
}
