package unnamed;

/**
 * Encoder registered for Model35; that type has no fields, so nothing is written.
 */
public final class Adapter47 implements ProcessorMarker {
    public static final Adapter47 INSTANCE = new Adapter47();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Model35 has no fields to write.
    }
}
