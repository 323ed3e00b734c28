/*
 * Turns hex text into a ByteString, one byte per pair of digits, high digit first; an odd length
 * or a character that is not a hex digit throws IllegalArgumentException.
 */
package unnamed;

/** Makes byte strings from text. */
public final class ByteStrings {
    private ByteStrings() {
    }

    /** The bytes a hexadecimal string spells, two digits per byte. */
    public static ByteString parse(String hex) {
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("Unexpected hex string: " + hex);
        }
        byte[] result = new byte[hex.length() / 2];
        for (int i = 0; i < result.length; i++) {
            int high = Character.digit(hex.charAt(i * 2), 16);
            int low = Character.digit(hex.charAt(i * 2 + 1), 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("Unexpected hex string: " + hex);
            }
            // For example "a7" gives high 10 and low 7, so (10 << 4) + 7 = 167, which the cast
            // stores as -89.
            result[i] = (byte) ((high << 4) + low);
        }
        return new ByteString(result);
    }
}
