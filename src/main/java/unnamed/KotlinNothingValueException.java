package unnamed;

/** The format of a WAV file's audio data, from its "fmt " chunk. */
public final class KotlinNothingValueException {
    public final int channelCount;
    public final int sampleRate;
    /** Bytes in one block (one frame across all channels for PCM). */
    public final int blockSize;
    public final int bitsPerSample;

    public KotlinNothingValueException(int channelCount, int sampleRate, int blockSize, int bitsPerSample) {
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
        this.blockSize = blockSize;
        this.bitsPerSample = bitsPerSample;
    }
}
