/*
 * Turns each byte into two lower-case hex digits, high nibble first; the masks keep negative bytes
 * right, so -1 gives "ff".
 */
package unnamed;

/** Bytes as lower-case hexadecimal text. */
public final class HexEncoding {
    private HexEncoding() {
    }

    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }
}
