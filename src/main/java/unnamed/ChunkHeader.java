/*
 * Immutable pairing of a chunk type with a stream id, printed by toString for logging.
 */
package unnamed;

public final class ChunkHeader {

    public static final ContinuationKey HEADER_SIZE = new ContinuationKey(8);
    public final ChunkType chunkType;
    public final int streamId;

    public ChunkHeader(ChunkType chunkType, int i) {
        // Throws NullPointerException when chunkType is null.
        chunkType.getClass();
        this.chunkType = chunkType;
        this.streamId = i;
    }

    @Override
    public final String toString() {
        return "BasicHeader chunkType: " + this.chunkType + ", chunkStreamId: " + this.streamId;
    }
}
