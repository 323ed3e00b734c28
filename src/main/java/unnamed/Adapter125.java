package unnamed;

/**
 * Encoder registered for Model86; that type has no fields, so nothing is written.
 */
public final class Adapter125 implements ProcessorMarker {
    public static final Adapter125 INSTANCE = new Adapter125();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Model86 has no fields to write.
    }
}
