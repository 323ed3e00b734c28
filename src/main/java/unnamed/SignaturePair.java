package unnamed;

/**
 * One entry of the TLS 1.2 signature_algorithms extension (RFC 5246 7.4.1.4.1): a hash and a
 * signature algorithm, each sent as its one-byte code.
 */
public final class SignaturePair {
    /** Hash algorithms, by their TLS code. */
    public enum Hash {
        SHA1(2), SHA256(4), SHA384(5), SHA512(6);

        public final int code;

        Hash(int code) {
            this.code = code;
        }
    }

    /** Signature algorithms, by their TLS code. */
    public enum Signature {
        RSA(1), ECDSA(3);

        public final int code;

        Signature(int code) {
            this.code = code;
        }
    }

    public final Hash hash;
    public final Signature signature;

    public SignaturePair(Hash hash, Signature signature) {
        this.hash = hash;
        this.signature = signature;
    }
}
