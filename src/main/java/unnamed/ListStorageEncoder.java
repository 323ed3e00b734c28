package unnamed;

/**
 * Encoder registered for ListStorage; that type has no fields, so nothing is written.
 */
public final class ListStorageEncoder implements ProcessorMarker {
    public static final ListStorageEncoder INSTANCE = new ListStorageEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // ListStorage has no fields to write.
    }
}
