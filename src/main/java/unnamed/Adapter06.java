package unnamed;

/**
 * Encoder registered for ListEntries; that type has no fields, so nothing is written.
 */
public final class Adapter06 implements ProcessorMarker {
    public static final Adapter06 INSTANCE = new Adapter06();

    @Override
    public final void accept(Object obj, Object obj2) {
        // ListEntries has no fields to write.
    }
}
