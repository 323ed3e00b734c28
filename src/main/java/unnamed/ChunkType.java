package unnamed;

/**
 * The RTMP chunk header formats: type 0 carries the full message header, 1 drops the stream id,
 * 2 keeps only the timestamp delta and 3 has no message header.
 */
public enum ChunkType {
    TYPE_0(0),
    TYPE_1(1),
    TYPE_2(2),
    TYPE_3(3);

    public final int value;

    ChunkType(int value) {
        this.value = value;
    }
}
