package unnamed;

/** A player host: the player it wraps (target) and the store of that player's overlay state. */
public final class PlayerHost {
    public PlayerHost target;
    public FileStore2 colorOverlay;
    /** The player (an analytics Player) told of this host's loads. */
    public Object player;
    /** Seek role: the controller seeks are handed to (PlayerSeekCallback). */
    public PlaybackController playbackController;
}
