/*
 * Packs 32- and 64-bit integers into byte arrays in big- or little-endian order and reads
 * big-endian ints back; four or eight bytes must exist from the offset.
 */
package unnamed;

public abstract class BigEndianBytes {
    public static int readIntBE(int offset, byte[] array) {
        // The top byte needs no mask because the shift by 24 drops its sign bits; bytes 0x12 0x34
        // 0x56 0x78 give 0x12345678.
        return (array[offset + 3] & 0xff) | ((array[offset] << 24) | ((array[offset + 1] & 0xff) << 16) | ((array[offset + 2] & 0xff) << 8));
    }

    public static void writeIntBE(byte[] array, int value, int offset) {
        array[offset] = (byte) (value >>> 24);
        array[offset + 1] = (byte) (value >>> 16);
        array[offset + 2] = (byte) (value >>> 8);
        array[offset + 3] = (byte) value;
    }

    public static void writeIntLE(byte[] array, int value, int offset) {
        array[offset] = (byte) value;
        array[offset + 1] = (byte) (value >>> 8);
        array[offset + 2] = (byte) (value >>> 16);
        array[offset + 3] = (byte) (value >>> 24);
    }

    /**
     * Takes offset, value, array, unlike the int writers; the high half is written first, and the
     * little-endian version writes the low half first.
     */
    public static void writeLongBE(int offset, long value, byte[] array) {
        BigEndianBytes.writeIntBE(array, (int) (value >>> 32), offset);
        BigEndianBytes.writeIntBE(array, (int) (value & 0xFFFFFFFFL), offset + 4);
    }

    public static void writeLongLE(int offset, long value, byte[] array) {
        BigEndianBytes.writeIntLE(array, (int) (value & 0xFFFFFFFFL), offset);
        BigEndianBytes.writeIntLE(array, (int) (value >>> 32), offset + 4);
    }
}
