package unnamed;

import android.media.MediaFormat;

/**
 * Collects the settings of an audio encoder and builds the MediaFormat the encoder is configured
 * with.
 */
public final class AudioEncoderConfigBuilder {
    public final int kind;
    public String mimeType;
    public int profile = -1;
    public TaskListener timebase;
    public int format;
    public int sampleRate;
    public int channelCount;
    public int bitrate;

    public AudioEncoderConfigBuilder(int kind) {
        this.kind = kind;
    }

    /** Fails when the mime type or timebase is missing; a profile of -1 is left out. */
    public MediaFormat build() {
        if (this.mimeType == null || this.timebase == null) {
            throw new IllegalStateException("Missing required properties: mimeType, timebase");
        }
        MediaFormat mediaFormat = MediaFormat.createAudioFormat(this.mimeType, this.sampleRate, this.channelCount);
        mediaFormat.setInteger("bitrate", this.bitrate);
        if (this.profile != -1) {
            if ("audio/mp4a-latm".equals(this.mimeType)) {
                mediaFormat.setInteger("aac-profile", this.profile);
            } else {
                mediaFormat.setInteger("profile", this.profile);
            }
        }
        return mediaFormat;
    }
}
