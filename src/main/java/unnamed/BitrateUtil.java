package unnamed;

/**
 * Scales a reference bitrate to other stream parameters.
 */
public final class BitrateUtil {
    private BitrateUtil() {
    }

    /**
     * Scales baseBitrate, given for baseChannels channels at baseSampleRate, to channelCount
     * channels at sampleRate. For example 156000 for 2 channels at 48000 Hz gives 78000 for one
     * channel at 48000 Hz.
     */
    public static int scaleBitrate(int baseBitrate, int channelCount, int baseChannels, int sampleRate, int baseSampleRate) {
        double scaled = (double) baseBitrate * channelCount / baseChannels * sampleRate / baseSampleRate;
        return (int) scaled;
    }
}
