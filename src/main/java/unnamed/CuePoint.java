package unnamed;

/** One cue of a Matroska file: a time and the byte position of the cluster that holds it. */
public final class CuePoint {
    public final long timeUs;
    public final long clusterPosition;

    public CuePoint(long timeUs, long clusterPosition) {
        this.timeUs = timeUs;
        this.clusterPosition = clusterPosition;
    }
}
