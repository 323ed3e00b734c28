package unnamed;

/**
 * Takes the samples of one track: its format, then each sample's metadata. Each group of names
 * below is one call; an implementation overrides one name of each group.
 */
public interface TrackOutput {
    /** The format of the samples that follow. */
    default void setFormat(Request2 format) {
        format(format);
    }

    default void format(Request2 format) {
        setFormat(format);
    }

    /**
     * Takes the next length bytes of data, moving its position past them, as part of the sample
     * being written (its end is marked by the sample metadata call below). By default they are
     * skipped.
     */
    default void sampleData(int length, ByteReader data) {
        data.skipBytes(length);
    }

    /**
     * Ends a sample: its time, flags (1: key frame), size and the offset of its end from the data
     * written so far, with its encryption data (or null).
     */
    default void outputSampleMetadata(long timeUs, int flags, int size, int offset, ByteSegment cryptoData) {
        sampleMetadata(timeUs, flags, size, offset, cryptoData);
    }

    default void sampleMetadata(long timeUs, int flags, int size, int offset, ByteSegment cryptoData) {
        writeSampleMetadata(timeUs, flags, size, offset, cryptoData);
    }

    default void writeSampleMetadata(long timeUs, int flags, int size, int offset, ByteSegment cryptoData) {
        a(timeUs, flags, size, offset, cryptoData);
    }

    default void a(long timeUs, int flags, int size, int offset, ByteSegment cryptoData) {
        outputSampleMetadata(timeUs, flags, size, offset, cryptoData);
    }

    /**
     * Takes up to length bytes from input as part of the sample being written; returns how many
     * were taken, or -1 at the end of input. By default they are skipped.
     */
    default int writeSampleData(DataSource3 input, int length, boolean allowEndOfInput) {
        return input.skip(length);
    }

    /** The track's duration in microseconds, when known; by default it is not kept. */
    default void setDurationUs(long durationUs) {
    }
}
