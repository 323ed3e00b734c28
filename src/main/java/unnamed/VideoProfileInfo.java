package unnamed;

/**
 * One video encoder profile: codec, MIME type, bitrate, frame rate, size, codec profile, bit
 * depth, chroma subsampling and HDR format (0 SDR).
 */
public final class VideoProfileInfo {
    public final int codec;
    public final String mediaType;
    public final int bitrate;
    public final int frameRate;
    public final int width;
    public final int height;
    public final int profile;
    public final int bitDepth;
    public final int chromaSubsampling;
    public final int hdrFormat;

    public VideoProfileInfo(int codec, String mediaType, int bitrate, int frameRate, int width, int height, int profile,
            int bitDepth, int chromaSubsampling, int hdrFormat) {
        this.codec = codec;
        this.mediaType = mediaType;
        this.bitrate = bitrate;
        this.frameRate = frameRate;
        this.width = width;
        this.height = height;
        this.profile = profile;
        this.bitDepth = bitDepth;
        this.chromaSubsampling = chromaSubsampling;
        this.hdrFormat = hdrFormat;
    }

    /** The profile's frame size. */
    public android.util.Size resolution() {
        return new android.util.Size(width, height);
    }
}
