package unnamed;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** A keyed MAC (mac is a javax.crypto.Mac) fed in pieces. */
public final class MacWrapper {
    public final Mac mac;

    public MacWrapper(Mac mac) {
        this.mac = mac;
    }

    /** Keys the MAC with length bytes of key from offset. */
    public void setKey(byte[] key, int offset, int length) {
        try {
            mac.init(new SecretKeySpec(key, offset, length, mac.getAlgorithm()));
        } catch (java.security.InvalidKeyException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void update(byte[] data, int offset, int length) {
        mac.update(data, offset, length);
    }

    public void reset() {
        mac.reset();
    }
}
