package unnamed;

/**
 * One audio encoder profile: codec, bitrate, sample rate, channel count, codec profile and MIME
 * type.
 */
public final class AudioProfileInfo {
    public final int codec;
    public final int bitrate;
    public final int sampleRate;
    public final int channels;
    public final int profile;
    public final String mediaType;

    public AudioProfileInfo(int codec, int bitrate, int sampleRate, int channels, int profile, String mediaType) {
        this.codec = codec;
        this.bitrate = bitrate;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.profile = profile;
        this.mediaType = mediaType;
    }
}
