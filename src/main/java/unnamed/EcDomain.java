package unnamed;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.ECFieldFp;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.EllipticCurve;

import javax.crypto.KeyAgreement;

/**
 * An elliptic-curve group of a TLS handshake (a named curve, by its TLS group id), with the
 * crypto that computes in it. Points travel uncompressed: 4, then x and y at the field's length.
 */
public final class EcDomain {
    public final BottomNavBinding crypto;
    public final int namedGroup;
    public final ECParameterSpec spec;

    /** An unknown group, or one the crypto cannot compute in, is an internal_error (80). */
    public EcDomain(BottomNavBinding crypto, int namedGroup) throws ErrorCodeException3 {
        this.crypto = crypto;
        this.namedGroup = namedGroup;
        String name = curveName(namedGroup);
        this.spec = name == null ? null : EcParameterGenerator.ecGenParameters(crypto, new ECGenParameterSpec(name));
        if (this.spec == null) {
            throw new ErrorCodeException3((short) 80, "unsupported curve " + namedGroup, null);
        }
    }

    /** The JCA name of a TLS named group (secp256r1 23, secp384r1 24, secp521r1 25); null for others. */
    public static String curveName(int namedGroup) {
        switch (namedGroup) {
            case 23: return "secp256r1";
            case 24: return "secp384r1";
            case 25: return "secp521r1";
            default: return null;
        }
    }

    /** The length in bytes of a coordinate of the named group's points; 0 for an unknown group. */
    public static int fieldLength(int namedGroup) {
        switch (namedGroup) {
            case 23: return 32;
            case 24: return 48;
            case 25: return 66;
            default: return 0;
        }
    }

    public EcAgreement createAgreement() {
        return new EcAgreement(this);
    }

    private CryptoFactory factory() {
        return (CryptoFactory) crypto.cryptoFactory;
    }

    public KeyPair generateKeyPair() throws GeneralSecurityException {
        KeyPairGenerator generator = factory().createKeyPairGenerator("EC");
        generator.initialize(spec, (java.security.SecureRandom) crypto.random);
        return generator.generateKeyPair();
    }

    public byte[] encodePoint(ECPoint point) {
        int length = fieldLength(namedGroup);
        byte[] encoding = new byte[1 + 2 * length];
        encoding[0] = 4;
        copyPadded(BigIntegerUtils.toUnsignedBytes(point.getAffineX()), encoding, 1 + length);
        copyPadded(BigIntegerUtils.toUnsignedBytes(point.getAffineY()), encoding, 1 + 2 * length);
        return encoding;
    }

    /** Copies value into target so that it ends at end, with leading zeros before it. */
    private static void copyPadded(byte[] value, byte[] target, int end) {
        System.arraycopy(value, 0, target, end - value.length, value.length);
    }

    /** The peer's point; a bad encoding or a point off the curve is an illegal_parameter (47). */
    public PublicKey decodePoint(byte[] encoding) throws ErrorCodeException3 {
        TlsEcExchangeFactory.checkPeerValue(namedGroup, encoding);
        int length = fieldLength(namedGroup);
        BigInteger x = new BigInteger(1, ArrayUtil2.copyOfRange(encoding, 1, 1 + length));
        BigInteger y = new BigInteger(1, ArrayUtil2.copyOfRange(encoding, 1 + length, encoding.length));
        EllipticCurve curve = spec.getCurve();
        BigInteger p = ((ECFieldFp) curve.getField()).getP();
        // y^2 = x^3 + ax + b (mod p), with both coordinates below p.
        BigInteger right = x.pow(3).add(curve.getA().multiply(x)).add(curve.getB()).mod(p);
        if (x.compareTo(p) >= 0 || y.compareTo(p) >= 0 || !y.multiply(y).mod(p).equals(right)) {
            throw new ErrorCodeException3((short) 47, null, null);
        }
        try {
            return factory().createKeyFactory("EC").generatePublic(new ECPublicKeySpec(new ECPoint(x, y), spec));
        } catch (GeneralSecurityException e) {
            throw new ErrorCodeException3((short) 47, null, e);
        }
    }

    /** The shared secret of privateKey and peerKey: the x coordinate of their product, at the field's length. */
    public EncodedKey calculateSecret(PrivateKey privateKey, PublicKey peerKey) throws GeneralSecurityException {
        KeyAgreement agreement = factory().createKeyAgreement("ECDH");
        agreement.init(privateKey);
        agreement.doPhase(peerKey, true);
        return new EncodedKey(crypto, agreement.generateSecret());
    }
}
