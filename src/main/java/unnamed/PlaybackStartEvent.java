package unnamed;

/**
 * Tells a player's listener that audio playback has started: the wall-clock time (ms) at which
 * the playout began.
 */
public final class PlaybackStartEvent implements ListenerEvent {
    public final long playoutStartSystemTimeMs;

    public PlaybackStartEvent(long playoutStartSystemTimeMs) {
        this.playoutStartSystemTimeMs = playoutStartSystemTimeMs;
    }

    @Override
    public void dispatchResult(Object listener) {
        if (listener instanceof ResultCallback9) {
            ((ResultCallback9) listener).invoke(playoutStartSystemTimeMs);
        }
    }
}
