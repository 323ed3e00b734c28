package unnamed;

/**
 * Tracks the H.265 picture being read so each finished picture is written out as one sample:
 * where it started, its time, and whether it is a random-access (IRAP) picture.
 */
public final class HevcFrameState {
    public final TrackOutput output;
    /** Byte position, time and IRAP flag of the NAL unit being read. */
    public long position;
    public long timeUs;
    public boolean isIrap;
    /** The same for the start of the picture written by the next finish. */
    public long prevPosition;
    public long prevTimeUs;
    public boolean prevIsIrap;
    /** Bytes of the current slice header read so far while waiting for its first byte. */
    public int sliceBytes;
    public boolean needSliceHeader;
    public boolean firstSlice;
    public boolean prefixStart;
    public boolean prefixPending;
    /** Whether a picture has been started and not yet written. */
    public boolean hasFrame;

    public HevcFrameState(TrackOutput output) {
        this.output = output;
    }

    /**
     * Writes the sample that began at prevPosition and ends at the current NAL unit; offset is how
     * many bytes after its end have already been written to the output.
     */
    public void finish(int offset) {
        if (prevTimeUs == -9223372036854775807L) {
            return;
        }
        int size = (int) (position - prevPosition);
        output.outputSampleMetadata(prevTimeUs, prevIsIrap ? 1 : 0, size, offset, null);
    }
}
