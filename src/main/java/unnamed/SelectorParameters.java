package unnamed;

/**
 * The track selector's video constraints and preferences. The defaults constrain nothing and
 * prefer nothing: no size, frame rate or bitrate limit, no preferred types, languages, roles or
 * labels; constraints and renderer capabilities may be exceeded when nothing else fits.
 */
public final class SelectorParameters {
    /** Whether audio with more than two channels must be playable as it is (or spatialized) to be picked. */
    public boolean constrainAudioChannelCount = true;
    public int maxVideoWidth = Integer.MAX_VALUE;
    public int maxVideoHeight = Integer.MAX_VALUE;
    public int maxVideoFrameRate = Integer.MAX_VALUE;
    public int maxVideoBitrate = Integer.MAX_VALUE;
    public int minVideoWidth;
    public int minVideoHeight;
    public int minVideoFrameRate;
    public int minVideoBitrate;
    public ImmutableList2 preferredVideoMimeTypes = ImmutableList2.copyOf(java.util.Collections.emptyList());
    public ImmutableList2 preferredVideoLanguages = ImmutableList2.copyOf(java.util.Collections.emptyList());
    public ImmutableList2 preferredVideoLabels = ImmutableList2.copyOf(java.util.Collections.emptyList());
    public int preferredVideoRoleFlags;
    /** Whether adaptation that isn't seamless is allowed. */
    public boolean allowNonSeamlessAdaptation;
    public boolean exceedVideoConstraintsIfNecessary = true;
    public boolean exceedRendererCapabilitiesIfNecessary = true;
    public boolean forceLowestBitrate;
    public boolean forceHighestSupportedBitrate;
    public boolean preferLowerBitrate;
}
