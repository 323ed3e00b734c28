package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * An elliptic curve y^2 = x^3 + a*x + b over a finite field. coordinateSystem says how points
 * store their coordinates: 0 affine, 1 homogeneous (x/z, y/z), 2 Jacobian (x/z^2, y/z^3).
 */
public abstract class ECCurve {
    public final FiniteField field;
    public int coordinateSystem;
    public FieldElement curveA;
    public FieldElement curveB;

    public ECCurve(FiniteField field) {
        this.field = field;
    }

    public abstract CurvePoint createRawPoint(FieldElement x, FieldElement y);

    public abstract FieldElement fromBigInteger(BigInteger x);

    public abstract int getFieldSize();

    public abstract CurvePoint getInfinity();

    public abstract CurvePoint decompressPoint(int yTilde, BigInteger x);

    public abstract FieldElement randomFieldElement(SecureRandom random);

    /** The same point on this curve, from its affine coordinates. */
    public CurvePoint importPoint(CurvePoint point) {
        if (this == point.curve) {
            return point;
        }
        if (point.isInfinity()) {
            return getInfinity();
        }
        CurvePoint affine = point.normalize();
        return createRawPoint(fromBigInteger(affine.x.toBigInteger()), fromBigInteger(affine.y.toBigInteger()));
    }
}
