package unnamed;

/**
 * Encoder registered for Model18; that type has no fields, so nothing is written.
 */
public final class Adapter29 implements ProcessorMarker {
    public static final Adapter29 INSTANCE = new Adapter29();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Model18 has no fields to write.
    }
}
