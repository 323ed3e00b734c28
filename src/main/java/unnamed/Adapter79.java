package unnamed;

/**
 * Encoder registered for ListingParser; that type has no fields, so nothing is written.
 */
public final class Adapter79 implements ProcessorMarker {
    public static final Adapter79 INSTANCE = new Adapter79();

    @Override
    public final void accept(Object obj, Object obj2) {
        // ListingParser has no fields to write.
    }
}
