package unnamed;

/** Holds an entry that knows its index (SortComparator kind 19 orders holders by it). */
public final class IndexedHolder {
    public final Item entry;

    public IndexedHolder(Item entry) {
        this.entry = entry;
    }

    /** An entry at an index. */
    public static final class Item {
        public final int index;

        public Item(int index) {
            this.index = index;
        }
    }
}
