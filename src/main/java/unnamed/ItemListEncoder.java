package unnamed;

/**
 * Encoder registered for ItemList; that type has no fields, so nothing is written.
 */
public final class ItemListEncoder implements ProcessorMarker {
    public static final ItemListEncoder INSTANCE = new ItemListEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // ItemList has no fields to write.
    }
}
