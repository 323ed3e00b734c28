package unnamed;

/**
 * A box of an MP4-style file tree: KIND_1 is its four-character type packed in an int, kind tells
 * a leaf (1) from a container (2).
 */
public abstract class TreeElement {
    public final int KIND_1;
    public final int kind;

    public TreeElement(int type, int kind) {
        this.KIND_1 = type;
        this.kind = kind;
    }

    /** The type as its four characters, e.g. 0x6d6f6f76 is "moov". */
    public static String describe(int type) {
        return "" + (char) ((type >> 24) & 0xFF) + (char) ((type >> 16) & 0xFF) + (char) ((type >> 8) & 0xFF)
                + (char) (type & 0xFF);
    }

    @Override
    public String toString() {
        return describe(KIND_1);
    }
}
