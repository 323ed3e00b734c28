/*
 * Declares one method per JCA engine class, so the TLS code gets digests, ciphers, MACs,
 * signatures, key agreement, key generators and certificate parsers from whichever implementation
 * it is handed.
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

/**
 * Where the TLS code gets its JCA engine objects from.
 */
public interface CryptoFactory {
    /**
     * Declares no checked exception, so an implementation must report an unknown algorithm as an
     * unchecked exception; the same holds for createKeyGenerator, createSignature and
     * createKeyFactory.
     */
    KeyPairGenerator createKeyPairGenerator(String algorithm);

    MessageDigest createMessageDigest(String algorithm) throws NoSuchAlgorithmException;

    /**
     * Takes no certificate type, so the implementation fixes it.
     */
    CertificateFactory createCertificateFactory() throws CertificateException;

    KeyGenerator createKeyGenerator(String algorithm);

    /**
     * transformation is the full Cipher string, algorithm/mode/padding.
     */
    Cipher createCipher(String transformation) throws NoSuchAlgorithmException, NoSuchPaddingException;

    KeyAgreement createKeyAgreement(String algorithm) throws NoSuchAlgorithmException;

    MessageDigest createDigest(String algorithm) throws NoSuchAlgorithmException;

    Mac createMac(String algorithm) throws NoSuchAlgorithmException;

    AlgorithmParameters createAlgorithmParameters(String algorithm) throws NoSuchAlgorithmException;

    Signature createSignature(String algorithm);

    KeyFactory createKeyFactory(String algorithm);
}
