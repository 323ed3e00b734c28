package unnamed;

/** The fields of a {@link Cache} colour, to change before building a new one. */
public final class CacheBuilder {
    public int colorSpace = -1;
    public int colorRange = -1;
    public int colorTransfer = -1;
    public byte[] hdrInfo;
    public int lumaBitDepth = -1;
    public int chromaBitDepth = -1;
}
