package unnamed;

/** How a shape's edge is drawn; kind 0 is a plain straight edge. */
public final class EdgeStyle {
    public final int kind;

    public EdgeStyle(int kind) {
        this.kind = kind;
    }

    /** Whether the edge is the plain straight one (kind 0). */
    public boolean isStraightEdge() {
        return kind == 0;
    }

    /**
     * Draws the edge into edge, from (0, 0) along the x axis to (length, 0); center is the distance
     * of the edge's end from the shape's centre line and interpolation scales edge features. Only
     * the straight edge is known, so every kind is drawn as a straight line.
     */
    public void computeEdge(float length, float center, float interpolation, OutlinePath edge) {
        edge.lineTo(length, 0);
    }
}
