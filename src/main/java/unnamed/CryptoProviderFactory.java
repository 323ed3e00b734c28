/*
 * Creates JCA and JCE engine objects by algorithm name through each class's getInstance, with
 * X.509 fixed as the certificate type. Some methods declare the checked lookup exceptions while
 * others rethrow them undeclared through sneakyThrow, so callers of those must catch a broad type
 * to handle an unknown algorithm.
 */
package unnamed;

import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;

public final class CryptoProviderFactory implements CryptoFactory {

    @Override
    public final KeyPairGenerator createKeyPairGenerator(String algorithm) {
        try {
            // An unknown algorithm's NoSuchAlgorithmException escapes this method undeclared.
            return KeyPairGenerator.getInstance(algorithm);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final MessageDigest createMessageDigest(String algorithm) throws NoSuchAlgorithmException {
        // Same lookup as createDigest; both return a fresh MessageDigest.
        return MessageDigest.getInstance(algorithm);
    }

    @Override
    public final CertificateFactory createCertificateFactory() throws CertificateException {
        return CertificateFactory.getInstance("X.509");
    }

    @Override
    public final KeyGenerator createKeyGenerator(String algorithm) {
        try {
            return KeyGenerator.getInstance(algorithm);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Cipher createCipher(String transformation) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return Cipher.getInstance(transformation);
    }

    @Override
    public final KeyAgreement createKeyAgreement(String algorithm) throws NoSuchAlgorithmException {
        return KeyAgreement.getInstance(algorithm);
    }

    @Override
    public final MessageDigest createDigest(String algorithm) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance(algorithm);
    }

    @Override
    public final Mac createMac(String algorithm) throws NoSuchAlgorithmException {
        return Mac.getInstance(algorithm);
    }

    @Override
    public final AlgorithmParameters createAlgorithmParameters(String algorithm) throws NoSuchAlgorithmException {
        return AlgorithmParameters.getInstance(algorithm);
    }

    @Override
    public final Signature createSignature(String algorithm) {
        try {
            return Signature.getInstance(algorithm);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final KeyFactory createKeyFactory(String algorithm) {
        try {
            return KeyFactory.getInstance(algorithm);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
