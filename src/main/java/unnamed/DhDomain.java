/*
 * Holds one finite-field Diffie-Hellman group for a TLS handshake and does the key work in it. The
 * constructor resolves the group's parameters into a DHParameterSpec. generateKeyPair makes a
 * local pair with the crypto's factory and random source, encodePublicKey and decodePublicKey move
 * public values to and from bytes, and calculateSecret runs the key agreement. The group's padded
 * flag decides whether outputs are zero-filled at the front to the modulus byte length.
 */
package unnamed;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;

import javax.crypto.KeyAgreement;
import javax.crypto.interfaces.DHPublicKey;
import javax.crypto.spec.DHParameterSpec;
import javax.crypto.spec.DHPublicKeySpec;

/** A finite-field Diffie-Hellman group of a TLS handshake, with the crypto that computes in it. */
public final class DhDomain {
    public final BottomNavBinding crypto;
    public final ParseResult group;
    public final DHParameterSpec spec;

    public DhDomain(BottomNavBinding crypto, ParseResult group) {
        this.crypto = crypto;
        this.group = group;
        // A non-negative groupId is looked up as a named group; a negative one uses the group's
        // own customGroup.
        KeyParameters parameters = group.groupId >= 0 ? TlsEcCurves.getNamedCurveParams(group.groupId) : group.customGroup;
        // Neither lookup gave parameters, so construction fails at once instead of at the first
        // key operation.
        if (parameters == null) {
            throw new IllegalArgumentException("unknown DH group " + group.groupId);
        }
        this.spec = new DHParameterSpec(parameters.modulus, parameters.exponent);
    }

    private CryptoFactory factory() {
        return (CryptoFactory) crypto.cryptoFactory;
    }

    public KeyPair generateKeyPair() throws GeneralSecurityException {
        KeyPairGenerator generator = factory().createKeyPairGenerator("DH");
        // Initialising with spec fixes p and g, so the pair belongs to this group; crypto.random
        // supplies the randomness.
        generator.initialize(spec, (java.security.SecureRandom) crypto.random);
        return generator.generateKeyPair();
    }

    /** The public value as unsigned big-endian bytes; padded to the modulus length when the group says so. */
    public byte[] encodePublicKey(PublicKey key) {
        BigInteger y = ((DHPublicKey) key).getY();
        byte[] bytes = BigIntegerUtils.toUnsignedBytes(y);
        return group.padded ? pad(bytes) : bytes;
    }

    /** The peer's public value; one outside 2..p-2 is an illegal_parameter (47). */
    public PublicKey decodePublicKey(byte[] encoding) throws ErrorCodeException3 {
        // Signum 1 reads the bytes as unsigned, so a leading 0x80 byte still gives a positive y.
        BigInteger y = new BigInteger(1, encoding);
        BigInteger p = spec.getP();
        // Only 2..p-2 pass: with p = 23, y = 1 and y = 22 are rejected and 2..21 accepted.
        if (y.compareTo(BigInteger.ONE) <= 0 || y.compareTo(p.subtract(BigInteger.ONE)) >= 0) {
            throw new ErrorCodeException3((short) 47, null, null);
        }
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("DH");
            return keyFactory.generatePublic(new DHPublicKeySpec(y, p, spec.getG()));
        } catch (GeneralSecurityException e) {
            // A failure to build the key object becomes alert 80 with the cause kept.
            throw new ErrorCodeException3((short) 80, null, e);
        }
    }

    /** The shared secret of privateKey and peerKey; leading zero bytes dropped unless padded. */
    public EncodedKey calculateSecret(PrivateKey privateKey, PublicKey peerKey) throws GeneralSecurityException {
        KeyAgreement agreement = factory().createKeyAgreement("DH");
        agreement.init(privateKey);
        // A single doPhase with lastPhase true, since two-party Diffie-Hellman has one peer.
        agreement.doPhase(peerKey, true);
        byte[] secret = agreement.generateSecret();
        if (!group.padded) {
            secret = BigIntegerUtils.toUnsignedBytes(new BigInteger(1, secret));
        } else {
            secret = pad(secret);
        }
        return new EncodedKey(crypto, secret);
    }

    private byte[] pad(byte[] bytes) {
        // The modulus length in whole bytes: a 2048-bit p gives (2048+7)/8 = 256, and a 2047-bit p
        // also gives 256.
        int length = (spec.getP().bitLength() + 7) / 8;
        // Input already at full length or longer is returned as is, not truncated.
        if (bytes.length >= length) {
            return bytes;
        }
        byte[] padded = new byte[length];
        // Copies to the end of the buffer so zeros fill the front: 254 input bytes land at indexes
        // 2..255 of a 256-byte buffer.
        System.arraycopy(bytes, 0, padded, length - bytes.length, bytes.length);
        return padded;
    }
}
