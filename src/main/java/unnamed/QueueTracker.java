package unnamed;

/** Tracks the media periods of a player's queue: the one playing now (its id), null when none. */
public final class QueueTracker {
    public Object playingPeriod;
}
