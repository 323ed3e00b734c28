package unnamed;

/**
 * The TLS elliptic-curve point formats (RFC 4492 ec_point_formats); code is the byte sent.
 */
public enum EcPointFormat {
    UNCOMPRESSED(0),
    ANSIX962_COMPRESSED_PRIME(1),
    ANSIX962_COMPRESSED_CHAR2(2);

    public final int code;

    EcPointFormat(int code) {
        this.code = code;
    }
}
