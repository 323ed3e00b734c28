package unnamed;

/**
 * Encoder registered for Model80; that type has no fields, so nothing is written.
 */
public final class Adapter112 implements ProcessorMarker {
    public static final Adapter112 INSTANCE = new Adapter112();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Model80 has no fields to write.
    }
}
