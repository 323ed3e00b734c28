package unnamed;

/**
 * Makes the list stored at a field offset mutable, replacing it with a larger copy when needed.
 */
public final class ListFieldInitializer {
    /**
     * An immutable list is swapped for a mutable copy written back at the same offset. An empty
     * list gets capacity 10; otherwise capacity doubles, e.g. 7 to 14.
     */
    public static IndexedList ensureList(long offset, Object msg) {
        IndexedList list = (IndexedList) UnsafeAccess.unsafe.getObject(offset, msg);
        if (!((AbstractMutableList) list).isMutable) {
            int size = list.size();
            int newSize = size == 0 ? 10 : size * 2;
            list = ((AbstractMutableList) list).mutableCopyWithCapacity(newSize);
            UnsafeAccess.putObject(offset, msg, list);
        }
        return list;
    }
}
