/*
 * Copies the six nullable timestamps of a snapshot into final fields, one each, so reassigning the
 * snapshot's fields afterwards leaves the holder unchanged.
 */
package unnamed;

/**
 * The fixed latency figures taken from a {@link TimingSnapshot} (same field names and meanings).
 */
public final class ColorHolder {
    public final Long firstTimestamp;
    public final Long secondTimestamp;
    public final Long thirdTimestamp;
    public final Long fourthTimestamp;
    public final Long fifthTimestamp;
    public final Long sixthTimestamp;

    /**
     * A null field stays null, and a null snapshot throws NullPointerException on the first read.
     */
    public ColorHolder(TimingSnapshot snapshot) {
        this.firstTimestamp = snapshot.firstTimestamp;
        this.secondTimestamp = snapshot.secondTimestamp;
        this.thirdTimestamp = snapshot.thirdTimestamp;
        this.fourthTimestamp = snapshot.fourthTimestamp;
        this.fifthTimestamp = snapshot.fifthTimestamp;
        this.sixthTimestamp = snapshot.sixthTimestamp;
    }
}
