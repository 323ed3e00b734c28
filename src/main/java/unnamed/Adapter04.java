package unnamed;

/**
 * Encoder registered for BackEventMapper; that type has no fields, so nothing is written.
 */
public final class Adapter04 implements ProcessorMarker {
    public static final Adapter04 INSTANCE = new Adapter04();

    @Override
    public final void accept(Object obj, Object obj2) {
        // BackEventMapper has no fields to write.
    }
}
