package unnamed;

/**
 * One track of a track group, as the track selector scores it: the group's index, the group, the
 * track's index in it and the track's format.
 */
public abstract class TrackCandidate {
    public final int groupIndex;
    public final Shape trackGroup;
    public final int trackIndex;
    public final TrackFormat format;

    public TrackCandidate(int groupIndex, Shape trackGroup, int trackIndex) {
        this.groupIndex = groupIndex;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        this.format = trackGroup.formats[trackIndex];
    }

    /** 0: the track can't be selected, 1: it can, 2: it can and may adapt with others. */
    public abstract int getSupportLevel();

    /** Whether this track and other may be adapted between. */
    public abstract boolean isEquivalentTo(TrackCandidate other);
}
