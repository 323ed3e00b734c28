package unnamed;

/**
 * A period of a {@link ClippingMediaSource}: the wrapped source's period with the clip bounds (µs)
 * it plays within, and the clipping error once the source could not be clipped.
 */
public final class ChildPeriod implements MediaPeriod {
    public final MediaPeriod mediaPeriod;
    public final boolean skipInitialDiscontinuity;
    public long startUs;
    /** The end, or Long.MIN_VALUE for the end of the source. */
    public long endUs;
    public IllegalClippingException pendingError;

    public ChildPeriod(MediaPeriod mediaPeriod, boolean skipInitialDiscontinuity, long startUs, long endUs) {
        this.mediaPeriod = mediaPeriod;
        this.skipInitialDiscontinuity = skipInitialDiscontinuity;
        this.startUs = startUs;
        this.endUs = endUs;
    }
}
