package unnamed;

/** A scored track (SortComparator kind 5 ranks groups by their best one); compareChoice orders two. */
public interface TrackChoice extends Comparable {
    default int compareChoice(TrackChoice other) {
        return compareTo(other);
    }
}
