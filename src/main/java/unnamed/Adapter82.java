package unnamed;

/**
 * Encoder registered for PageParser; that type has no fields, so nothing is written.
 */
public final class Adapter82 implements ProcessorMarker {
    public static final Adapter82 INSTANCE = new Adapter82();

    @Override
    public final void accept(Object obj, Object obj2) {
        // PageParser has no fields to write.
    }
}
