package unnamed;

/**
 * Turns stream timestamps into output timestamps: the first timestamp seen is mapped to
 * firstSampleTimestampUs and later ones keep their distance from it.
 */
public final class StreamTimestampAdjuster {
    public final long firstSampleTimestampUs;
    private long offsetUs = -9223372036854775807L;

    public StreamTimestampAdjuster(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
    }

    /** The output timestamp of a stream timestamp. */
    public synchronized long adjust(long timeUs) {
        if (this.offsetUs == -9223372036854775807L) {
            this.offsetUs = this.firstSampleTimestampUs - timeUs;
        }
        return timeUs + this.offsetUs;
    }

    /** Forgets the first timestamp, so the next one is mapped to firstSampleTimestampUs again. */
    public synchronized void reset() {
        this.offsetUs = -9223372036854775807L;
    }
}
