package unnamed;

import java.math.BigInteger;

public final class KeyParameters {
    public final BigInteger modulus;
    public final BigInteger exponent;
    public final int bitLength;

    /**
     * Stores modulus, exponent and bitLength as given. Nothing checks bitLength against the
     * modulus.
     */
    public KeyParameters(BigInteger modulus, BigInteger ignored, BigInteger exponent, int bitLength) {
        this.modulus = modulus;
        this.exponent = exponent;
        this.bitLength = bitLength;
    }
}
