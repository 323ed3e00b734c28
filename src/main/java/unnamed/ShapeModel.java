package unnamed;

/** A shape's appearance: the treatment and size of each corner and the treatment of each edge. */
public final class ShapeModel {
    public final int kind;
    public Processor topLeftCorner;
    public Processor topRightCorner;
    public Processor bottomLeftCorner;
    public Processor bottomRightCorner;
    public CornerSize topLeftSize;
    public CornerSize topRightSize;
    public CornerSize bottomLeftSize;
    public CornerSize bottomRightSize;
    public EdgeStyle topEdge;
    public EdgeStyle rightEdge;
    public EdgeStyle bottomEdge;
    public EdgeStyle leftEdge;

    /** Kind 0: every part left unset, for a builder to fill. */
    public ShapeModel(int kind) {
        this.kind = kind;
    }
}
