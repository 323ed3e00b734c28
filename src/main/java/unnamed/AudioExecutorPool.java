package unnamed;

import java.util.concurrent.ExecutorService;

/**
 * The shared thread that releases audio tracks off the playback thread. It exists while a
 * release is pending (pendingCount); the release that brings the count to 0 shuts it down.
 * Both fields change only under lock.
 */
public final class AudioExecutorPool {
    public static final Object lock = new Object();
    public static int pendingCount;
    public static ExecutorService executor;

    /** Audio-output role: the listeners of the player's audio output (see AudioTrackPositionTracker). */
    public final AudioTrackRelease listeners;

    public AudioExecutorPool(AudioTrackRelease listeners) {
        this.listeners = listeners;
    }
}
