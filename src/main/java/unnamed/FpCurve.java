/*
 * Elliptic curve over a prime field: it turns BigIntegers into range-checked field elements,
 * builds points from them, rebuilds points from a compressed x and sign bit, and draws random
 * non-zero field elements. Every element and point comes from fromBigInteger, which checks the
 * range, so decompressPoint, importPoint and randomFieldElement all rely on that same check.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class FpCurve extends ECCurve {
    public static final Set instances = Collections.synchronizedSet(new HashSet());
    public static final SharedCache defaultPrecomp = new SharedCache(3, (byte) 0);
    public BigInteger modulus;
    public BigInteger order2;
    public CurvePoint infinity;

    @Override // unnamed.ECCurve
    public final CurvePoint createRawPoint(FieldElement x, FieldElement y) {
        return new CurvePoint(this, x, y, 1);
    }

    @Override // unnamed.ECCurve
    public final FieldElement fromBigInteger(BigInteger x) {
        BigInteger modulus = this.modulus;
        // Only 0 <= x < modulus is accepted; anything else, including null, goes to Logger2.fail,
        // and the null return is reached only if that call returns.
        if (x != null && x.signum() >= 0 && x.compareTo(modulus) < 0) {
            return new FpFieldElement(modulus, this.order2, x);
        }
        Logger2.fail("x value invalid for Fp field element");
        return null;
    }

    @Override // unnamed.ECCurve
    public final int getFieldSize() {
        // Field size in bits is the modulus bit length; for example, a modulus of 23 gives 5.
        return this.modulus.bitLength();
    }

    @Override // unnamed.ECCurve
    public final CurvePoint getInfinity() {
        return this.infinity;
    }

    @Override // unnamed.ECCurve
    public final CurvePoint importPoint(CurvePoint point) {
        // A foreign point can be copied directly only when this curve uses coordinate system 2 and
        // the source uses 2, 3 or 4. Then x, y and the first z coordinate are re-encoded through
        // BigInteger into this field. All other cases go to the base class.
        if (this != point.curve && this.coordinateSystem == 2 && !point.isInfinity()) {
            int coordinateSystem = point.curve.coordinateSystem;
            if (coordinateSystem == 2 || coordinateSystem == 3 || coordinateSystem == 4) {
                return new CurvePoint(this, fromBigInteger(point.x.toBigInteger()), fromBigInteger(point.y.toBigInteger()), new FieldElement[]{fromBigInteger(point.zs[0].toBigInteger())}, 1);
            }
        }
        return super.importPoint(point);
    }

    @Override // unnamed.ECCurve
    public final CurvePoint decompressPoint(int yTilde, BigInteger x) {
        FieldElement xElement = fromBigInteger(x);
        // y = sqrt((x^2 + a) * x + b)
        FieldElement yElement = xElement.square().add(this.curveA).multiply(xElement).add(this.curveB).sqrt();
        // A null square root means no point on the curve has this x.
        if (yElement != null) {
            // Picks the root whose low bit matches yTilde; for example, yTilde 1 with an even root
            // takes its negation.
            if (yElement.testBitZero() != (yTilde == 1)) {
                yElement = yElement.negate();
            }
            return new CurvePoint(this, xElement, yElement, 1);
        }
        Logger2.fail("Invalid point compression");
        return null;
    }

    @Override // unnamed.ECCurve
    public final FieldElement randomFieldElement(SecureRandom random) {
        BigInteger candidate;
        BigInteger modulus = this.modulus;
        // Rejection sampling: redraw until the candidate lies in 1..modulus-1.
        do {
            candidate = BigIntegerUtils.createRandom(modulus.bitLength(), random);
        } while (candidate.signum() <= 0 || candidate.compareTo(modulus) >= 0);
        FieldElement first = fromBigInteger(candidate);
        BigInteger candidate2;
        do {
            candidate2 = BigIntegerUtils.createRandom(modulus.bitLength(), random);
        } while (candidate2.signum() <= 0 || candidate2.compareTo(modulus) >= 0);
        // product of two random non-zero elements below the modulus
        return first.multiply(fromBigInteger(candidate2));
    }

    public FpCurve(FiniteField key) {
        super(key);
    }
}
