package unnamed;

/** The value converter of a keyed value set, by kind. */
public final class ValueConverter {
    public final int kind;

    public ValueConverter(int kind) {
        this.kind = kind;
    }
}
