package unnamed;

/**
 * Conversions between ASCII strings and byte arrays, one byte per character.
 */
public final class Bytes {
    private Bytes() {
    }

    /** Each byte as the character of the same value (0..255). */
    public static String fromByteArray(byte[] bytes) {
        char[] chars = new char[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            chars[i] = (char) (bytes[i] & 0xFF);
        }
        return new String(chars);
    }

    /** Each character's low eight bits as one byte. */
    public static byte[] toByteArray(String text) {
        byte[] bytes = new byte[text.length()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) text.charAt(i);
        }
        return bytes;
    }

    /** text with the ASCII letters a-z in upper case; other characters stay. */
    public static String toText(String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] >= 'a' && chars[i] <= 'z') {
                chars[i] = (char) (chars[i] - 'a' + 'A');
            }
        }
        return new String(chars);
    }
}
