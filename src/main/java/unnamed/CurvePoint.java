package unnamed;

/** A point of an elliptic curve; x and y are null for the point at infinity. */
public final class CurvePoint {
    public final ECCurve curve;
    public final FieldElement x;
    public final FieldElement y;
    /** The projective z coordinates (none for affine points). */
    public final FieldElement[] zs;
    public final int flags;

    public CurvePoint(ECCurve curve, FieldElement x, FieldElement y, int flags) {
        this(curve, x, y, new FieldElement[0], flags);
    }

    public CurvePoint(ECCurve curve, FieldElement x, FieldElement y, FieldElement[] zs, int flags) {
        this.curve = curve;
        this.x = x;
        this.y = y;
        this.zs = zs;
        this.flags = flags;
    }

    public boolean isInfinity() {
        return x == null || y == null;
    }

    /** The same point with affine coordinates (z = 1). */
    public CurvePoint normalize() {
        if (isInfinity() || zs.length == 0 || zs[0].isOne()) {
            return this;
        }
        FieldElement zInverse = zs[0].invert();
        FieldElement xScale = zInverse;
        FieldElement yScale = zInverse;
        if (curve.coordinateSystem == 2) {
            xScale = zInverse.square();
            yScale = xScale.multiply(zInverse);
        }
        return new CurvePoint(curve, x.multiply(xScale), y.multiply(yScale), flags);
    }
}
