package unnamed;

/** The values read from an H.265 sequence parameter set that describe the video format. */
public final class SpsData {
    /** General profile, tier and level, or null when not read. */
    public DecoderConfigRecord decoderConfig;
    public int pcmEncoding;
    public int stereoMode;
    public int decodedWidth;
    public int decodedHeight;
    public int colorSpace;
    public int colorTransfer;
    public int colorRange;
    public int cropLeft;
    public int cropTop;
    public float playbackSpeed;
    public int maxInputSize;
    public int bitDepth;
}
