package unnamed;

/** The entry converter of a keyed value set, by kind. */
public final class EntryConverter {
    public final int kind;

    public EntryConverter(int kind) {
        this.kind = kind;
    }
}
