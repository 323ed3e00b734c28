package unnamed;

/**
 * Encoder registered for Model17; that type has no fields, so nothing is written.
 */
public final class Yc6Registrar implements ProcessorMarker {
    public static final Yc6Registrar INSTANCE = new Yc6Registrar();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Model17 has no fields to write.
    }
}
