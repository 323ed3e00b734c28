package unnamed;

/**
 * Encoder registered for Model44; that type has no fields, so nothing is written.
 */
public final class Adapter58 implements ProcessorMarker {
    public static final Adapter58 INSTANCE = new Adapter58();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Model44 has no fields to write.
    }
}
