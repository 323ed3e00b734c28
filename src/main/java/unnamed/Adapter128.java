package unnamed;

/**
 * Encoder registered for FontRequestCallback; that type has no fields, so nothing is written.
 */
public final class Adapter128 implements ProcessorMarker {
    public static final Adapter128 INSTANCE = new Adapter128();

    @Override
    public final void accept(Object obj, Object obj2) {
        // FontRequestCallback has no fields to write.
    }
}
