package unnamed;

/**
 * Encoder registered for Model64; that type has no fields, so nothing is written.
 */
public final class Adapter85 implements ProcessorMarker {
    public static final Adapter85 INSTANCE = new Adapter85();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Model64 has no fields to write.
    }
}
