package unnamed;

/**
 * Encoder registered for ItemList; that type has no fields, so nothing is written.
 */
public final class Adapter36 implements ProcessorMarker {
    public static final Adapter36 INSTANCE = new Adapter36();

    @Override
    public final void accept(Object obj, Object obj2) {
        // ItemList has no fields to write.
    }
}
