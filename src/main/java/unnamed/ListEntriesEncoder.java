package unnamed;

/**
 * Encoder registered for ListEntries; that type has no fields, so nothing is written.
 */
public final class ListEntriesEncoder implements ProcessorMarker {
    public static final ListEntriesEncoder INSTANCE = new ListEntriesEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // ListEntries has no fields to write.
    }
}
