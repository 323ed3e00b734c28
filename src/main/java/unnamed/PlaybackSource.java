package unnamed;

/** A media clock: the playback position it reports and the playback parameters it runs at. */
public interface PlaybackSource {
    long getPositionUs();

    PlaybackParameters getPlaybackParameters();

    void setPlaybackParameters(PlaybackParameters playbackParameters);

    /** Whether the clock's media has played to its end; a plain clock never ends. */
    default boolean isEnded() {
        return false;
    }
}
