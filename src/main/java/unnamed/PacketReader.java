/*
 * Holds parsing state for a reader built on AbstractPlayer with code 10 and a TrackOutput: SPS and
 * PPS flags, a NAL length, a buffer index and two byte buffers.
 */
package unnamed;

public final class PacketReader extends AbstractPlayer {
    public int bufferIndex;
    public boolean hasPps;
    public boolean hasSps;
    public int nalLength;
    public final ByteReader nalBuffer = new ByteReader(IoUtils.NAL_START_CODE);
    public final ByteReader lengthBuffer = new ByteReader(4);

    public PacketReader(TrackOutput trackOutput) {
        super(10, trackOutput);
    }
}
