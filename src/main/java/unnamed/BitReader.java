package unnamed;

/**
 * Reads big-endian bit fields from a byte array. Positions are in bits unless a method says
 * bytes; byte reads need the position to be byte aligned.
 */
public final class BitReader {
    public byte[] data;
    private int byteOffset;
    private int bitOffset;
    private int byteLimit;

    /** Reads data[0, limit). */
    public BitReader(int limit, byte[] data) {
        this.data = data;
        this.byteLimit = limit;
    }

    /** Reads data[offset, limit). */
    public BitReader(byte[] data, int offset, int limit) {
        this.data = data;
        this.byteOffset = offset;
        this.byteLimit = limit;
    }

    /** Current position in bits. */
    public int getPosition() {
        return byteOffset * 8 + bitOffset;
    }

    /** Current position in whole bytes. */
    public int getBytePosition() {
        if (bitOffset != 0) {
            throw new IllegalStateException("Position is not byte aligned");
        }
        return byteOffset;
    }

    public void setPosition(int position) {
        byteOffset = position / 8;
        bitOffset = position - byteOffset * 8;
        checkBounds();
    }

    public void skipBits(int numBits) {
        setPosition(getPosition() + numBits);
    }

    public void skipBytes(int numBytes) {
        if (bitOffset != 0) {
            throw new IllegalStateException("Position is not byte aligned");
        }
        byteOffset += numBytes;
        checkBounds();
    }

    /** The next numBits bits (0 to 32) as an int, most significant bit first. */
    public int readBits(int numBits) {
        if (numBits == 0) {
            return 0;
        }
        int value = 0;
        for (int i = 0; i < numBits; i++) {
            int bit = (data[byteOffset] >> (7 - bitOffset)) & 1;
            value = (value << 1) | bit;
            if (++bitOffset == 8) {
                bitOffset = 0;
                byteOffset++;
            }
        }
        checkBounds();
        return value;
    }

    /** Copies the next length bytes into buffer[0, length). */
    public void readBytes(int length, byte[] buffer) {
        if (bitOffset != 0) {
            throw new IllegalStateException("Position is not byte aligned");
        }
        System.arraycopy(data, byteOffset, buffer, 0, length);
        byteOffset += length;
        checkBounds();
    }

    private void checkBounds() {
        if (byteOffset < 0 || (byteOffset > byteLimit) || (byteOffset == byteLimit && bitOffset != 0)) {
            throw new IllegalStateException("Read past the end: byte " + byteOffset + ", bit " + bitOffset + ", limit " + byteLimit);
        }
    }
}
