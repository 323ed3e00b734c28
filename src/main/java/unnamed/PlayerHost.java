package unnamed;

/** A player host: the player it wraps (target) and the store of that player's overlay state. */
public final class PlayerHost implements HostComponent {
    public PlayerHost target;
    public FileStore2 colorOverlay;
    /** The player (an analytics Player) told of this host's loads. */
    public Object player;
    /** Seek role: the controller seeks are handed to (PlayerSeekCallback). */
    public PlaybackController playbackController;
    /** Analytics role: the delays (ms) of the delayed jobs that came due here, oldest first. */
    public final java.util.ArrayList<Long> processedDelays = new java.util.ArrayList<>();

    /** Analytics role: a job this host posted with delayMs came due. */
    public void processDelayed(long delayMs) {
        processedDelays.add(delayMs);
    }

    /** Analytics role: a job the screen tracker scheduled with delayMs came due. */
    public void processScheduled(long delayMs) {
        processedDelays.add(delayMs);
    }
}
