package unnamed;

/**
 * Encoder registered for SetUtils; that type has no fields, so nothing is written.
 */
public final class Adapter54 implements ProcessorMarker {
    public static final Adapter54 INSTANCE = new Adapter54();

    @Override
    public final void accept(Object obj, Object obj2) {
        // SetUtils has no fields to write.
    }
}
