package unnamed;

/** A shape's appearance: the treatment and size of each corner and the treatment of each edge. */
public final class ShapeModel implements ShapeSource {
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

    /** The shape used where no state picks one: a single model is its own default. */
    public ShapeModel getDefault() {
        return this;
    }

    /** A builder (ShapeState) holding this model's parts, to build a changed copy. */
    public ShapeState toBuilder() {
        ShapeState builder = new ShapeState();
        builder.topLeftCorner = topLeftCorner;
        builder.topRightCorner = topRightCorner;
        builder.bottomLeftCorner = bottomLeftCorner;
        builder.bottomRightCorner = bottomRightCorner;
        builder.topLeftSize = topLeftSize;
        builder.topRightSize = topRightSize;
        builder.bottomLeftSize = bottomLeftSize;
        builder.bottomRightSize = bottomRightSize;
        builder.topEdge = topEdge;
        builder.rightEdge = rightEdge;
        builder.bottomEdge = bottomEdge;
        builder.leftEdge = leftEdge;
        return builder;
    }
}
