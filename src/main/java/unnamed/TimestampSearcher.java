package unnamed;

/**
 * Looks for a timestamp in the input around its current position, for a binary search over the
 * bytes of a stream.
 */
public interface TimestampSearcher {
    /**
     * Peeks from the input's position and reports where targetTime lies: type -3 (no timestamp
     * found nearby), -2 (the target is after what was read), -1 (before it) or 0 (found here).
     */
    SearchResult searchForTimestamp(PositionedInput input, long targetTime);

    /** Called once a search has ended; by default nothing is done. */
    default void onSeekFinished() {
    }
}
