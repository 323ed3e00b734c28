/*
 * Checks that a key or an algorithm parameter set has an acceptable size in bits. Both entry
 * points derive a bit length from the number that defines the type (RSA modulus, EC group order,
 * DSA or Diffie-Hellman prime, or raw secret key bytes times 8) and pass it to isValidSize. That
 * method compares the length with bound, using the comparison picked by mode. A length of -1 marks
 * a size that could not be found.
 */
package unnamed;

import java.security.AlgorithmParameters;
import java.security.Key;
import java.security.interfaces.DSAKey;
import java.security.interfaces.DSAParams;
import java.security.interfaces.ECKey;
import java.security.interfaces.RSAKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.SecretKey;
import javax.crypto.interfaces.DHKey;
import javax.crypto.spec.DHParameterSpec;

public final class KeySizeValidator extends KeyValidator {
    public final int mode;
    public final int bound;

    public KeySizeValidator(int i, int i2) {
        this.mode = i;
        this.bound = i2;
    }

    /**
     * Negative sizes, meaning unknown, pass and zero fails before mode is consulted. Otherwise the
     * mode's ordinal picks the test: 0 not equal, 1 less than, 2 at most, 3 greater than, 4 at
     * least, 5 equal, and any other ordinal fails. With ordinal 4 and bound 2048, a 2048-bit key
     * passes and a 1024-bit one fails.
     */
    public final boolean isValidSize(int i) {
        if (i < 1) {
            return i < 0;
        }
        int comparison = DrawableFactory.ordinal(this.mode);
        if (comparison != 0) {
            if (comparison == 1) {
                return i < this.bound;
            } else if (comparison == 2) {
                return i <= this.bound;
            } else if (comparison == 3) {
                return i > this.bound;
            } else if (comparison != 4) {
                return comparison == 5 && i == this.bound;
            } else {
                return i >= this.bound;
            }
        } else if (i != this.bound) {
            return true;
        } else {
            return false;
        }
    }

    @Override // unnamed.KeyValidator
    public final boolean isValidParameters(AlgorithmParameters algorithmParameters) {
        // Stays -1 for algorithms other than EC and DiffieHellman, and when the spec is missing or
        // cannot be read.
        int bitLength = -1;
        String algorithm = algorithmParameters.getAlgorithm();
        if ("EC".equals(algorithm)) {
            try {
                ECParameterSpec eCParameterSpec = algorithmParameters.getParameterSpec(ECParameterSpec.class);
                if (eCParameterSpec != null) {
                    bitLength = eCParameterSpec.getOrder().bitLength();
                }
            } catch (InvalidParameterSpecException unused) {
                // the size stays unknown
            }
        } else if ("DiffieHellman".equals(algorithm)) {
            try {
                DHParameterSpec dHParameterSpec = algorithmParameters.getParameterSpec(DHParameterSpec.class);
                if (dHParameterSpec != null) {
                    bitLength = dHParameterSpec.getP().bitLength();
                }
            } catch (InvalidParameterSpecException unused2) {
                // the size stays unknown
            }
        }
        return isValidSize(bitLength);
    }

    @Override // unnamed.KeyValidator
    public final boolean isValidKey(Key key) {
        int bitLength;
        if (key instanceof RSAKey) {
            bitLength = ((RSAKey) key).getModulus().bitLength();
        } else if (key instanceof ECKey) {
            bitLength = ((ECKey) key).getParams().getOrder().bitLength();
        } else if (key instanceof DSAKey) {
            DSAParams params = ((DSAKey) key).getParams();
            if (params != null) {
                bitLength = params.getP().bitLength();
            } else {
                bitLength = -1;
            }
        } else if (key instanceof DHKey) {
            bitLength = ((DHKey) key).getParams().getP().bitLength();
        } else if (key instanceof SecretKey) {
            SecretKey secretKey = (SecretKey) key;
            byte[] encoded;
            // Only RAW-format keys that return encoded bytes are sized; a 32-byte key gives 256
            // bits.
            if ("RAW".equals(secretKey.getFormat()) && (encoded = secretKey.getEncoded()) != null) {
                // lengths whose bit count would overflow an int count as 0
                bitLength = encoded.length > 268435455 ? 0 : encoded.length * 8;
            } else {
                bitLength = -1;
            }
        } else {
            bitLength = -1;
        }
        return isValidSize(bitLength);
    }
}
