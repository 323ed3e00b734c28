package unnamed;

/**
 * Names of the TLS signature algorithm codes.
 */
public final class SignatureNames {
    private SignatureNames() {
    }

    /** The algorithm's name, "UNKNOWN" for a code not listed. */
    public static String nameOf(short signature) {
        switch (signature) {
            case 0: return "anonymous";
            case 1: return "rsa";
            case 2: return "dsa";
            case 3: return "ecdsa";
            case 4: return "rsa_pss_rsae_sha256";
            case 5: return "rsa_pss_rsae_sha384";
            case 6: return "rsa_pss_rsae_sha512";
            case 7: return "ed25519";
            case 8: return "ed448";
            case 9: return "rsa_pss_pss_sha256";
            case 10: return "rsa_pss_pss_sha384";
            case 11: return "rsa_pss_pss_sha512";
            default: return "UNKNOWN";
        }
    }
}
