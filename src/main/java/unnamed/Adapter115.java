package unnamed;

/**
 * Encoder registered for Model81; that type has no fields, so nothing is written.
 */
public final class Adapter115 implements ProcessorMarker {
    public static final Adapter115 INSTANCE = new Adapter115();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Model81 has no fields to write.
    }
}
