/*
 * Enum of stream kinds, each holding a fixed one-byte type id.
 */
package unnamed;

public enum StreamType {
    AAC((byte) 15),
    AVC((byte) 27),
    HEVC((byte) 36),
    OPUS((byte) 6);

    public final byte typeId;

    private StreamType(byte typeId) {
        this.typeId = typeId;
    }
}
