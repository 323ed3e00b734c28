package unnamed;

/**
 * Encoder registered for ResourceUtils; that type has no fields, so nothing is written.
 */
public final class Adapter99 implements ProcessorMarker {
    public static final Adapter99 INSTANCE = new Adapter99();

    @Override
    public final void accept(Object obj, Object obj2) {
        // ResourceUtils has no fields to write.
    }
}
