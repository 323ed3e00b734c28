package unnamed;

import java.security.PublicKey;

/**
 * Checks TLS signatures made with one public key and one signature algorithm (type, a TLS
 * signature algorithm code).
 */
public abstract class BaseKeyHandler {
    /** The crypto the verifiers come from. */
    public final BottomNavBinding binding;
    public final PublicKey publicKey;
    public final short type;
    /** The JCA name of the signature algorithm. */
    public final String tag;

    public BaseKeyHandler(BottomNavBinding binding, PublicKey key, short type, String tag) {
        this.binding = binding;
        this.publicKey = key;
        this.type = type;
        this.tag = tag;
    }

    /**
     * A verifier the signed bytes are streamed into, for message (its algorithm and signature);
     * null when this handler checks no signature as a stream.
     */
    public ReadySource handleMessage(DigitallySigned message) {
        return null;
    }
}
