package unnamed;

/**
 * Encoder registered for Model32; that type has no fields, so nothing is written.
 */
public final class Adapter44 implements ProcessorMarker {
    public static final Adapter44 INSTANCE = new Adapter44();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Model32 has no fields to write.
    }
}
