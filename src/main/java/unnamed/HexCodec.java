package unnamed;

import java.io.Closeable;

/**
 * Byte and hex helpers for the HTTP and TLS code.
 */
public final class HexCodec {
    /** ASCII lower-case hex digits, indexed by value. */
    public static final byte[] HEX_DIGITS = {
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };
    /** Same table as {@link #HEX_DIGITS}. */
    public static final byte[] TABLE = HEX_DIGITS;

    private HexCodec() {
    }

    /** Throws when offset..offset+count does not fit in size. */
    public static void checkOffsetAndCount(long size, long offset, long count) {
        if ((offset | count) < 0 || offset > size || size - offset < count) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + count);
        }
    }

    /** The value of a hex digit, or -1 for any other char. */
    public static int hexDigitValue(char c) {
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        if (c >= 'a' && c <= 'f') {
            return c - 'a' + 10;
        }
        if (c >= 'A' && c <= 'F') {
            return c - 'A' + 10;
        }
        return -1;
    }

    /** Closes closeable, ignoring any failure other than a RuntimeException. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignored) {
        }
    }
}
