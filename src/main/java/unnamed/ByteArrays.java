package unnamed;

/**
 * Byte-array helpers for request bodies and digests.
 */
public final class ByteArrays {
    private ByteArrays() {
    }

    /** first followed by second, in a new array. */
    public static byte[] concat(byte[] first, byte[] second) {
        byte[] out = new byte[first.length + second.length];
        System.arraycopy(first, 0, out, 0, first.length);
        System.arraycopy(second, 0, out, first.length, second.length);
        return out;
    }

    /**
     * Each byte turned into text by transform (given the Byte), joined with separator. defaults is
     * the mask of options left at their defaults (30: no prefix, postfix or limit).
     */
    public static String joinBytes(byte[] bytes, CharSequence separator, ResultCallback9 transform, int defaults) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append((CharSequence) transform.invoke(Byte.valueOf(bytes[i])));
        }
        return sb.toString();
    }
}
