package unnamed;

import java.security.PrivateKey;

/** Credentials that decrypt: the server's RSA private key, which opens the client's premaster secret. */
public final class DecryptorCredentials extends Credentials {
    public final BottomNavBinding crypto;
    public final PrivateKey privateKey;

    public DecryptorCredentials(BottomNavBinding crypto, PrivateKey privateKey) {
        this.crypto = crypto;
        this.privateKey = privateKey;
    }
}
