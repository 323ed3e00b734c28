package unnamed;

/**
 * What a lossless audio stream's header says: its sample rate and how many samples it holds
 * (0 when unknown).
 */
public final class StreamMetadata {
    public final int sampleRate;
    public final long totalSamples;

    public StreamMetadata(int sampleRate, long totalSamples) {
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
    }

    /** The duration in microseconds, or unset (-9223372036854775807L) when it isn't known. */
    public long getDurationUs() {
        return this.totalSamples == 0L || this.sampleRate <= 0 ? -9223372036854775807L : this.totalSamples * 1_000_000L / this.sampleRate;
    }
}
