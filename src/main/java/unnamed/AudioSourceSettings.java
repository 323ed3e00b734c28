package unnamed;

/**
 * What an audio source delivers: PCM encoding, sample rate and channel count.
 */
public final class AudioSourceSettings {
    public final int format;
    public final int sampleRate;
    public final int channelCount;

    public AudioSourceSettings(int format, int sampleRate, int channelCount) {
        this.format = format;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
    }
}
