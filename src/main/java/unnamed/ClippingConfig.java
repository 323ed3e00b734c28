package unnamed;

/** How a {@link ClippingMediaSource} clips its source: the bounds (µs) and how they apply. */
public final class ClippingConfig {
    public final MediaSourceBase mediaSource;
    public final long startUs;
    /** The end, or Long.MIN_VALUE for the end of the source. */
    public final long endUs;
    public final boolean skipInitialDiscontinuity;
    /** Whether the bounds stay fixed for periods already made when the source refreshes. */
    public final boolean endless;
    /** Whether the bounds count from the window's default position. */
    public final boolean relativeToDefault;
    public final boolean allowEndClipping;

    public ClippingConfig(MediaSourceBase mediaSource, long startUs, long endUs, boolean skipInitialDiscontinuity,
            boolean endless, boolean relativeToDefault, boolean allowEndClipping) {
        this.mediaSource = mediaSource;
        this.startUs = startUs;
        this.endUs = endUs;
        this.skipInitialDiscontinuity = skipInitialDiscontinuity;
        this.endless = endless;
        this.relativeToDefault = relativeToDefault;
        this.allowEndClipping = allowEndClipping;
    }
}
