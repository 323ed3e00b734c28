package unnamed;

/**
 * A TLS cipher suite as offered in a ClientHello: code is the two-byte suite number sent on the
 * wire (for example 0xC02F for TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256).
 */
public final class TlsCipher {
    public final int code;
    public final String name;

    public TlsCipher(int code, String name) {
        this.code = code;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
