package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.PublicKey;
import java.security.interfaces.ECPublicKey;

/**
 * One side of an ephemeral elliptic-curve Diffie-Hellman agreement in domain: generateEphemeral
 * makes this side's key pair, receivePeerValue takes the peer's point, calculateSecret combines
 * them.
 */
public final class EcAgreement implements ByteStore {
    public final EcDomain domain;
    public KeyPair localKeyPair;
    public PublicKey peerPublicKey;

    public EcAgreement(EcDomain domain) {
        this.domain = domain;
    }

    /** Makes this side's key pair and returns its encoded point. */
    @Override
    public byte[] generateEphemeral() throws ErrorCodeException3 {
        try {
            localKeyPair = domain.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new ErrorCodeException3((short) 80, null, e);
        }
        return domain.encodePoint(((ECPublicKey) localKeyPair.getPublic()).getW());
    }

    @Override
    public void receivePeerValue(byte[] peerValue) throws ErrorCodeException3 {
        peerPublicKey = domain.decodePoint(peerValue);
    }

    /** The shared secret; both sides' values must be known. */
    @Override
    public EncodedKey calculateSecret() throws KeyGenException, ErrorCodeException3 {
        if (localKeyPair == null || peerPublicKey == null) {
            throw new ErrorCodeException3((short) 80, "agreement is missing a value", null);
        }
        try {
            return domain.calculateSecret(localKeyPair.getPrivate(), peerPublicKey);
        } catch (GeneralSecurityException e) {
            throw new KeyGenException("cannot calculate secret", e);
        }
    }
}
