package unnamed;

/**
 * The part of a clipped media period its sample streams read: the clip's start and end times
 * (end Long.MIN_VALUE when the clip runs to the end), whether reading must wait for the initial
 * discontinuity, and how far the period is buffered.
 */
public abstract class ClippingState {
    public long startUs;
    public long endUs;

    /** True while the initial discontinuity is pending, so streams must not hand out samples yet. */
    public abstract boolean isEndOfStream();

    /** The buffered position of the period, or Long.MIN_VALUE at the end. */
    public abstract long getCurrentTimeUs();
}
