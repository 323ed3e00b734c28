package unnamed;

/**
 * Encoder registered for ColorHolder; that type has no fields, so nothing is written.
 */
public final class Adapter39 implements ProcessorMarker {
    public static final Adapter39 INSTANCE = new Adapter39();

    @Override
    public final void accept(Object obj, Object obj2) {
        // ColorHolder has no fields to write.
    }
}
