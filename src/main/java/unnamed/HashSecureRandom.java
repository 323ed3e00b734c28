/*
 * SecureRandom whose engine is a DigestRandom over base with a SHA-512 digest from factory,
 * reporting the provider of base.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;

public final class HashSecureRandom extends SecureRandom {
    public HashSecureRandom(CryptoFactory factory, SecureRandom base) throws NoSuchAlgorithmException, NoSuchProviderException {
        super(new DigestRandom(base, factory.createDigest("SHA-512")), base.getProvider());
    }
}
