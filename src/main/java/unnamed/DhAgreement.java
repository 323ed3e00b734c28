package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.PublicKey;

/**
 * One side of an ephemeral Diffie-Hellman agreement in domain: generateEphemeral makes this side's
 * key pair, receivePeerValue takes the peer's public value, calculateSecret combines them.
 */
public final class DhAgreement implements ByteStore {
    /** 0: finite-field Diffie-Hellman. */
    public final int kind;
    public final DhDomain domain;
    public KeyPair localKeyPair;
    public PublicKey peerPublicKey;

    public DhAgreement(int kind, DhDomain domain) {
        this.kind = kind;
        this.domain = domain;
    }

    /** Makes this side's key pair and returns its encoded public value. */
    public byte[] generateEphemeral() throws ErrorCodeException3 {
        try {
            localKeyPair = domain.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new ErrorCodeException3((short) 80, null, e);
        }
        return domain.encodePublicKey(localKeyPair.getPublic());
    }

    public void receivePeerValue(byte[] peerValue) throws ErrorCodeException3 {
        peerPublicKey = domain.decodePublicKey(peerValue);
    }

    /** The shared secret; both sides' values must be known. */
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
