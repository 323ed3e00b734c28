package unnamed;

/**
 * Encoder registered for PageParser2; that type has no fields, so nothing is written.
 */
public final class Adapter121 implements ProcessorMarker {
    public static final Adapter121 INSTANCE = new Adapter121();

    @Override
    public final void accept(Object obj, Object obj2) {
        // PageParser2 has no fields to write.
    }
}
