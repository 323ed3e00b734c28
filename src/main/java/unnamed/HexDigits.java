package unnamed;

/**
 * Values of hexadecimal digits.
 */
public final class HexDigits {
    private HexDigits() {
    }

    /** 0-15 for 0-9, a-f and A-F; any other character fails. */
    public static int valueOf(char c) {
        int value = HexCodec.hexDigitValue(c);
        if (value < 0) {
            throw new IllegalArgumentException("Unexpected hex digit: " + c);
        }
        return value;
    }
}
