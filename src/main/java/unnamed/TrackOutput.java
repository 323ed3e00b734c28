package unnamed;

/**
 * Takes the samples of one track: its format, then each sample's data and metadata.
 */
public interface TrackOutput {
    /** The format of the samples that follow. */
    void setFormat(TrackFormat format);

    /**
     * Takes the next length bytes of data, moving its position past them, as part of the sample
     * being written (its end is marked by outputSampleMetadata). By default they are skipped.
     */
    default void sampleData(int length, ByteReader data) {
        data.skipBytes(length);
    }

    /**
     * Ends a sample: its time, flags (1: key frame), size and the offset of its end from the data
     * written so far, with its encryption data (or null).
     */
    void outputSampleMetadata(long timeUs, int flags, int size, int offset, ByteSegment cryptoData);

    /**
     * Takes up to length bytes from input as part of the sample being written; returns how many
     * were taken, or -1 at the end of input. By default they are skipped.
     */
    default int writeSampleData(PositionedInput input, int length, boolean allowEndOfInput) {
        return input.skip(length);
    }

    /** The track's duration in microseconds, when known; by default it is not kept. */
    default void setDurationUs(long durationUs) {
    }

    /**
     * Reads up to length bytes from input and hands them to sampleData; returns how many were
     * read, or -1 at the end of input when allowEndOfInput is set.
     */
    default int readSampleData(DataSource2 input, int length, boolean allowEndOfInput) {
        byte[] bytes = new byte[length];
        int read = input.read(bytes, 0, length);
        if (read == -1) {
            Assertions.checkState(allowEndOfInput);
            return -1;
        }
        sampleData(read, new ByteReader(read, bytes));
        return read;
    }
}
