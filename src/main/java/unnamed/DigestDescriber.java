/*
 * Builds a text such as "sha256WITH" followed by the signature name from SignatureNames.nameOf.
 * The hash code picks the prefix: code 4 gives "sha256", while code 7 and any unlisted code give
 * "UNKNOWN".
 */
package unnamed;

public abstract class DigestDescriber {
    public static String describe(SignatureAndHash signature) {

        StringBuilder sb = new StringBuilder();
        String s = switch (signature.hash) {
            case 0 -> "none";
            case 1 -> "md5";
            case 2 -> "sha1";
            case 3 -> "sha224";
            case 4 -> "sha256";
            case 5 -> "sha384";
            case 6 -> "sha512";
            case 8 -> "Intrinsic";
            default -> "UNKNOWN";
        };
        return sb.append(s)
                .append("WITH").append(Bytes.toText(SignatureNames.nameOf(signature.signature)))
                .toString();
    }
}
