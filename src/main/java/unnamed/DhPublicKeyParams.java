/*
 * Passes a Diffie-Hellman public value y, prime p and base g unchanged to DHPublicKeySpec.
 */
package unnamed;

import java.math.BigInteger;

import javax.crypto.spec.DHPublicKeySpec;

public final class DhPublicKeyParams extends DHPublicKeySpec {
    public DhPublicKeyParams(BigInteger y, BigInteger p, BigInteger g) {
        super(y, p, g);
    }
}
