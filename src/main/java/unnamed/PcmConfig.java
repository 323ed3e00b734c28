package unnamed;

/**
 * The PCM layout an audio encoder is prepared for.
 */
public final class PcmConfig {
    public int sampleRate;
    public int channelCount;
}
