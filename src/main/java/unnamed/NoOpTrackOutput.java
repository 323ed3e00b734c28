package unnamed;

/** A TrackOutput that drops everything it is given (for tracks nobody reads). */
public final class NoOpTrackOutput implements TrackOutput {

    @Override
    public void setFormat(TrackFormat format) {
        // Dropped: no one reads this track.
    }

    @Override
    public void outputSampleMetadata(long timeUs, int flags, int size, int offset, ByteSegment cryptoData) {
        // Dropped: no one reads this track.
    }
}
