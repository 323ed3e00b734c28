package unnamed;

/**
 * Hash facts for the TLS key schedule.
 */
public final class HkdfExpander {
    private HkdfExpander() {
    }

    /**
     * The output size in bytes of the TLS crypto hash algorithm: 1 MD5, 2 SHA-1, 3 SHA-224,
     * 4 SHA-256, 5 SHA-384, 6 SHA-512, 7 SM3.
     */
    public static int digestLength(int hashAlgorithm) {
        switch (hashAlgorithm) {
            case 1: return 16;
            case 2: return 20;
            case 3: return 28;
            case 4:
            case 7:
                return 32;
            case 5: return 48;
            case 6: return 64;
            default: throw new IllegalArgumentException("unknown hash algorithm " + hashAlgorithm);
        }
    }
}
