package unnamed;

public final class TypedEntry extends AbstractCoroutine2 {
    public final int type;

    /** The entry type and options when made by an EntryFactory; null otherwise. */
    public EntryType entryType;
    public EntryOptions options;

    public TypedEntry(int i) {
        this.type = i;
    }

    public TypedEntry(EntryType entryType, EntryOptions options) {
        this.type = entryType.ordinal();
        this.entryType = entryType;
        this.options = options;
    }
}
