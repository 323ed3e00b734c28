package unnamed;

/**
 * The header of a RIFF chunk: its four-character id (big-endian int) and payload size
 * (little-endian unsigned int).
 */
public final class WavChunk {
    public final int id;
    public final long size;

    public WavChunk(int id, long size) {
        this.id = id;
        this.size = size;
    }

    /** Peeks the 8-byte header at the input's peek position into scratch and reads it. */
    public static WavChunk read(PositionedInput input, ByteReader scratch) {
        input.peekFully(scratch.data, 0, 8);
        scratch.setPosition(0);
        int id = scratch.readInt();
        byte[] data = scratch.data;
        long size = (data[4] & 0xFFL) | (data[5] & 0xFFL) << 8 | (data[6] & 0xFFL) << 16 | (data[7] & 0xFFL) << 24;
        return new WavChunk(id, size);
    }
}
