package unnamed;

/** Facts about TLS hash algorithm codes (RFC 5246 7.4.1.4.1). */
public final class AlgorithmCodes {
    private AlgorithmCodes() {
    }

    /** The digest size in bytes of the hash algorithm (e.g. 20 for sha1 (2)); -1 when it has none. */
    public static int code(short hashAlgorithm) {
        switch (hashAlgorithm) {
            case 1:
                return 16;
            case 2:
                return 20;
            case 3:
                return 28;
            case 4:
                return 32;
            case 5:
                return 48;
            case 6:
                return 64;
            default:
                return -1;
        }
    }
}
