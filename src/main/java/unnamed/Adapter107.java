package unnamed;

/**
 * Encoder registered for Model78; that type has no fields, so nothing is written.
 */
public final class Adapter107 implements ProcessorMarker {
    public static final Adapter107 INSTANCE = new Adapter107();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Model78 has no fields to write.
    }
}
