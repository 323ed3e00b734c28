package unnamed;

/** A scored track (SortComparator kind 6 ranks groups by their first one); compareOption orders two. */
public interface TrackOption extends Comparable {
    default int compareOption(TrackOption other) {
        return compareTo(other);
    }
}
