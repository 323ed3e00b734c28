package unnamed;

/** What a recorder records: the video spec, the audio spec and the audio channel count (-1: any). */
public final class RecordingSpec {
    public final VideoSpec videoSpec;
    public final AudioSpec audioSpec;
    public final int channelCount;

    public RecordingSpec(VideoSpec videoSpec, AudioSpec audioSpec, int channelCount) {
        this.videoSpec = videoSpec;
        this.audioSpec = audioSpec;
        this.channelCount = channelCount;
    }

    /** A builder holding this spec's values, to change some and build a new spec. */
    public ComplexColor create() {
        ComplexColor builder = new ComplexColor(null, null, 0);
        builder.videoSpec = this.videoSpec;
        builder.audioSpec = this.audioSpec;
        builder.channelCount = this.channelCount;
        return builder;
    }
}
