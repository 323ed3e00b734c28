package unnamed;

/** A TLS secret (a traffic secret or a key expanded from one). */
public final class SecretKey2 {
    private final byte[] secret;

    public SecretKey2(byte[] secret) {
        this.secret = secret.clone();
    }

    /** A copy of the secret's bytes. */
    public byte[] getBytes() {
        return secret.clone();
    }
}
