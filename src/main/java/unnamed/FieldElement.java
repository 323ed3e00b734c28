package unnamed;

import java.math.BigInteger;

/**
 * An element of the finite field an elliptic curve is defined over. Subclasses give the field
 * arithmetic; the combined operations below are built from it and may be overridden with faster
 * forms.
 */
public abstract class FieldElement {
    public abstract BigInteger toBigInteger();

    public abstract int getFieldSize();

    public abstract FieldElement add(FieldElement b);

    public abstract FieldElement addOne();

    public abstract FieldElement subtract(FieldElement b);

    public abstract FieldElement multiply(FieldElement b);

    public abstract FieldElement divide(FieldElement b);

    public abstract FieldElement negate();

    public abstract FieldElement square();

    public abstract FieldElement invert();

    /** A square root, or null when the element has none. */
    public abstract FieldElement sqrt();

    public int bitLength() {
        return toBigInteger().bitLength();
    }

    public boolean isOne() {
        return bitLength() == 1;
    }

    public boolean isZero() {
        return toBigInteger().signum() == 0;
    }

    /** this * b - c * r (the same as {@link #multiplyAddCore} in fields of characteristic 2). */
    public FieldElement multiplyAdd(FieldElement b, FieldElement c, FieldElement r) {
        return multiply(b).subtract(c.multiply(r));
    }

    /** this * b + c * r. */
    public FieldElement multiplyAddCore(FieldElement b, FieldElement c, FieldElement r) {
        return multiply(b).add(c.multiply(r));
    }

    /** this^2 + b * c. */
    public FieldElement squareAdd(FieldElement b, FieldElement c) {
        return square().add(b.multiply(c));
    }

    /** this squared k times. */
    public FieldElement squarePow(int k) {
        FieldElement r = this;
        for (int i = 0; i < k; i++) {
            r = r.square();
        }
        return r;
    }

    public boolean testBitZero() {
        return toBigInteger().testBit(0);
    }

    @Override
    public String toString() {
        return toBigInteger().toString(16);
    }
}
