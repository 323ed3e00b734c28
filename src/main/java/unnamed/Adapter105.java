package unnamed;

/**
 * Encoder registered for Model76; that type has no fields, so nothing is written.
 */
public final class Adapter105 implements ProcessorMarker {
    public static final Adapter105 INSTANCE = new Adapter105();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Model76 has no fields to write.
    }
}
