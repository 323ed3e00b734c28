package unnamed;

/**
 * A box with no child boxes: its type and its payload.
 */
public final class Leaf extends TreeElement {
    public final ByteReader data;

    public Leaf(int type, ByteReader data) {
        super(type, 1);
        this.data = data;
    }
}
