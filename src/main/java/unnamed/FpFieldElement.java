/*
 * Arithmetic of the prime field of q: each operation computes on plain BigIntegers and reduces mod
 * q through of, returning a new element, so instances never change.
 */
package unnamed;

import java.math.BigInteger;

/** An element x of the prime field of q (0 <= x < q). */
public final class FpFieldElement extends FieldElement {
    public final BigInteger q;
    /** Kept for the curve that made it (a reduction constant); arithmetic here uses q alone. */
    public final BigInteger r;
    public final BigInteger x;

    public FpFieldElement(BigInteger q, BigInteger r, BigInteger x) {
        this.q = q;
        this.r = r;
        this.x = x;
    }

    /**
     * BigInteger.mod always gives 0..q-1, so negative results wrap: with q 7, negating 3 gives -3
     * mod 7 = 4.
     */
    private FpFieldElement of(BigInteger value) {
        return new FpFieldElement(q, r, value.mod(q));
    }

    @Override
    public BigInteger toBigInteger() {
        return x;
    }

    @Override
    public int getFieldSize() {
        return q.bitLength();
    }

    @Override
    public FieldElement add(FieldElement b) {
        return of(x.add(b.toBigInteger()));
    }

    @Override
    public FieldElement addOne() {
        return of(x.add(BigInteger.ONE));
    }

    @Override
    public FieldElement subtract(FieldElement b) {
        return of(x.subtract(b.toBigInteger()));
    }

    @Override
    public FieldElement multiply(FieldElement b) {
        return of(x.multiply(b.toBigInteger()));
    }

    @Override
    public FieldElement divide(FieldElement b) {
        // modInverse throws ArithmeticException when b is 0 mod q, since zero has no inverse in
        // the field.
        return of(x.multiply(b.toBigInteger().modInverse(q)));
    }

    @Override
    public FieldElement negate() {
        return of(x.negate());
    }

    @Override
    public FieldElement square() {
        return of(x.multiply(x));
    }

    @Override
    public FieldElement invert() {
        return of(x.modInverse(q));
    }

    /** A square root (Tonelli-Shanks), or null when x is not a square mod q. */
    @Override
    public FieldElement sqrt() {
        if (x.signum() == 0 || x.equals(BigInteger.ONE)) {
            return this;
        }
        BigInteger qMinusOne = q.subtract(BigInteger.ONE);
        // Euler's criterion: x^((q-1)/2) is 1 mod q only when x is a square.
        if (!x.modPow(qMinusOne.shiftRight(1), q).equals(BigInteger.ONE)) {
            return null;
        }
        // Writes q-1 as 2^s times an odd number, then takes z as the first number from 2 up that
        // is not a square; for q 7 and x 2 this gives s 1, odd 3, z 3.
        int s = qMinusOne.getLowestSetBit();
        BigInteger odd = qMinusOne.shiftRight(s);
        BigInteger z = BigInteger.valueOf(2);
        while (z.modPow(qMinusOne.shiftRight(1), q).equals(BigInteger.ONE)) {
            z = z.add(BigInteger.ONE);
        }
        BigInteger c = z.modPow(odd, q);
        BigInteger root = x.modPow(odd.add(BigInteger.ONE).shiftRight(1), q);
        BigInteger t = x.modPow(odd, q);
        int m = s;
        // Each round finds the least i with t^(2^i) = 1 and multiplies root by b, and m drops to
        // i; for q 7 and x 2, t starts at 2^3 mod 7 = 1, so root stays 2^2 = 4, and 4*4 = 16 = 2
        // mod 7.
        while (!t.equals(BigInteger.ONE)) {
            int i = 0;
            BigInteger t2 = t;
            while (!t2.equals(BigInteger.ONE)) {
                t2 = t2.multiply(t2).mod(q);
                i++;
            }
            BigInteger b = c.modPow(BigInteger.ONE.shiftLeft(m - i - 1), q);
            root = root.multiply(b).mod(q);
            c = b.multiply(b).mod(q);
            t = t.multiply(c).mod(q);
            m = i;
        }
        return of(root);
    }

    @Override
    public boolean equals(Object o) {
        // r takes no part in equality or hashing.
        return o instanceof FpFieldElement && q.equals(((FpFieldElement) o).q) && x.equals(((FpFieldElement) o).x);
    }

    @Override
    public int hashCode() {
        return q.hashCode() ^ x.hashCode();
    }
}
