package unnamed;

/**
 * The TLS named elliptic curves offered in supported_groups; code is the id sent (RFC 8422).
 */
public enum EllipticCurveType {
    secp256r1(23),
    secp384r1(24);

    public final int code;

    EllipticCurveType(int code) {
        this.code = code;
    }
}
