package unnamed;

/** How a shape's edge is drawn; kind 0 is a plain straight edge. */
public final class EdgeStyle {
    public final int kind;

    public EdgeStyle(int kind) {
        this.kind = kind;
    }
}
