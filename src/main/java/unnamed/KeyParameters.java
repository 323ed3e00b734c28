package unnamed;

import java.math.BigInteger;

public final class KeyParameters {
    public final BigInteger modulus;
    public final BigInteger exponent;
    public final int bitLength;
    /** Holder role (no-arg constructor): one int slot, e.g. a progress figure or an options mode. */
    public int kind;

    /** An int holder with no key values. */
    public KeyParameters() {
        this(null, null, null, 0);
    }

    /**
     * Stores modulus, exponent and bitLength as given. Nothing checks bitLength against the
     * modulus.
     */
    public KeyParameters(BigInteger modulus, BigInteger ignored, BigInteger exponent, int bitLength) {
        this.modulus = modulus;
        this.exponent = exponent;
        this.bitLength = bitLength;
    }

    /** Suspending role: re-entered by its continuation once the awaited step is done; hands on that result (a failure is thrown). */
    public Object resolve(Object argument, SuspendingCall continuation) {
        ResultKt.unwrapOrThrow(continuation.result);
        return continuation.result;
    }
}
