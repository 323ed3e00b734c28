package unnamed;

import java.security.PrivateKey;

/** Credentials that sign (the handshake proves possession of the key by a signature). */
public class SignerCredentials extends Credentials {
    /** The crypto that signs. */
    public final BottomNavBinding crypto;
    public final PrivateKey privateKey;
    /** The signature algorithm named from TLS 1.2 on; earlier versions name none. */
    public final SignatureAndHash algorithm;

    public SignerCredentials(BottomNavBinding crypto, PrivateKey privateKey, SignatureAndHash algorithm) {
        this.crypto = crypto;
        this.privateKey = privateKey;
        this.algorithm = algorithm;
    }
}
