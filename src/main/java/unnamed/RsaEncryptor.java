package unnamed;

import java.security.GeneralSecurityException;
import java.security.PublicKey;

import javax.crypto.Cipher;

/** Encrypts with a peer's RSA public key (PKCS #1 v1.5), as the RSA key exchange needs. */
public final class RsaEncryptor {
    public final BottomNavBinding crypto;
    public final PublicKey publicKey;

    public RsaEncryptor(BottomNavBinding crypto, PublicKey publicKey) {
        this.crypto = crypto;
        this.publicKey = publicKey;
    }

    /** The first length bytes of data, encrypted; a failure is an internal_error (80). */
    public byte[] encrypt(int length, byte[] data) throws ErrorCodeException3 {
        try {
            Cipher cipher = crypto.createRsaCipher();
            cipher.init(Cipher.ENCRYPT_MODE, publicKey, (java.security.SecureRandom) crypto.random);
            return cipher.doFinal(data, 0, length);
        } catch (GeneralSecurityException e) {
            throw new ErrorCodeException3((short) 80, null, e);
        }
    }
}
