package unnamed;

/** The tracks a player has at one moment, as its listeners are told of them. */
public final class TracksSnapshot {
}
