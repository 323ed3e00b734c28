package unnamed;

/** The video codecs the app streams with; ordinal 0 is AVC and 1 HEVC. */
public enum VideoCodec implements CodecType {
    H264("video/avc"),
    H265("video/hevc"),
    AV1("video/av01");

    public final String mimeType;

    VideoCodec(String mimeType) {
        this.mimeType = mimeType;
    }

    @Override
    public final String getMimeType() {
        return this.mimeType;
    }
}
