package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Reads big-endian numbers and text from a byte array, from a position up to a limit. */
public final class ByteReader {
    /** A shared empty reader. */
    public static final ByteReader placeholder = new ByteReader();

    public byte[] data;
    public int position;
    public int limit;

    public ByteReader() {
        this.data = AtomTypeNames.EMPTY_BYTE_ARRAY;
    }

    /** A reader over a new zeroed array of the length. */
    public ByteReader(int length) {
        this.data = new byte[length];
        this.limit = length;
    }

    /** A reader over the whole array. */
    public ByteReader(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    /** A reader over the array's first limit bytes. */
    public ByteReader(int limit, byte[] data) {
        this.data = data;
        this.limit = limit;
    }

    /** Reuses the reader over a new zeroed array of the length (or the old one when big enough). */
    public void reset(int length) {
        reset(data.length < length ? new byte[length] : data, length);
    }

    /** Reuses the reader over the array's first limit bytes. */
    public void reset(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    /** Same as {@link #reset(byte[], int)}. */
    public void setPayload(int limit, byte[] data) {
        reset(data, limit);
    }

    /** Grows the array, keeping its bytes, so it holds at least the capacity. */
    public void ensureCapacity(int capacity) {
        if (capacity > data.length) {
            data = java.util.Arrays.copyOf(data, capacity);
        }
    }

    /** The backing array. */
    public byte[] array() {
        return data;
    }

    public int limit() {
        return limit;
    }

    public void setLimit(int limit) {
        Checks.checkArgument(limit >= 0 && limit <= data.length);
        this.limit = limit;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        Checks.checkArgument(position >= 0 && position <= limit);
        this.position = position;
    }

    public void skipBytes(int count) {
        setPosition(position + count);
    }

    /** Copies count bytes into the buffer at the offset. */
    public void readBytes(byte[] buffer, int offset, int count) {
        System.arraycopy(data, position, buffer, offset, count);
        position += count;
    }

    public int peekUnsignedByte() {
        return data[position] & 0xFF;
    }

    /** The two bytes offset bytes past the position as a char, in the given order; the position stays. */
    public char peekChar(int offset, java.nio.ByteOrder order) {
        int first = data[position + offset] & 0xFF;
        int second = data[position + offset + 1] & 0xFF;
        return (char) (order == java.nio.ByteOrder.BIG_ENDIAN ? (first << 8) | second : (second << 8) | first);
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public short readShort() {
        return (short) readUnsignedShort();
    }

    public int readUnsignedInt24() {
        return (readUnsignedByte() << 16) | (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public long readUnsignedInt() {
        return ((long) readUnsignedByte() << 24) | ((long) readUnsignedByte() << 16)
                | ((long) readUnsignedByte() << 8) | readUnsignedByte();
    }

    public int readInt() {
        return (readUnsignedByte() << 24) | (readUnsignedByte() << 16) | (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public long readLong() {
        return ((long) readInt() << 32) | (readInt() & 0xFFFFFFFFL);
    }

    /** An unsigned int that must fit in an int; fails otherwise. */
    public int readUnsignedIntToInt() {
        int result = readInt();
        if (result < 0) {
            throw new IllegalStateException("Top bit not zero: " + result);
        }
        return result;
    }

    /** The next length bytes as UTF-8 text. */
    public String readString(int length) {
        return readString(length, StandardCharsets.UTF_8);
    }

    /** The next length bytes as text in the charset. */
    public String readString(int length, Charset charset) {
        String result = new String(data, position, length, charset);
        position += length;
        return result;
    }

    /**
     * UTF-8 text up to the next 0 byte (or the limit), skipping that 0; null when nothing is left.
     */
    public String readString() {
        if (position >= limit) {
            return null;
        }
        int end = position;
        while (end < limit && data[end] != 0) {
            end++;
        }
        String result = new String(data, position, end - position, StandardCharsets.UTF_8);
        position = end < limit ? end + 1 : end;
        return result;
    }
}
