package unnamed;

/**
 * A TLS signature scheme as its hash and signature algorithm codes (RFC 5246 7.4.1.4.1).
 */
public final class SignatureAndHash {
    public final short hash;
    public final short signature;

    public SignatureAndHash(short hash, short signature) {
        this.hash = hash;
        this.signature = signature;
    }
}
