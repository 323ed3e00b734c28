package unnamed;

/** The header of a tag a TagWriter writes: the one-byte kind that leads the tag. */
public final class TagHeader {
    public final int kind;

    public TagHeader(int kind) {
        this.kind = kind;
    }
}
