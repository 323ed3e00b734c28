package unnamed;

/**
 * Encoder registered for Units; that type has no fields, so nothing is written.
 */
public final class Adapter109 implements ProcessorMarker {
    public static final Adapter109 INSTANCE = new Adapter109();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Units has no fields to write.
    }
}
