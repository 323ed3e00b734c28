package unnamed;

public abstract class Utf8Bytes {
    // True unless b is a UTF-8 continuation byte (0x80..0xBF, i.e. -128..-65 signed)
    public static boolean isNonContinuation(byte b) {
        // Signed compare: 0x00..0x7F and 0xC0..0xFF give true.
        return b > -65;
    }
}
