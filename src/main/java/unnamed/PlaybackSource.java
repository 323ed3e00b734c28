package unnamed;

/** A media clock: the playback position it reports and the playback parameters it runs at. */
public interface PlaybackSource {
    long getPositionUs();

    PlaybackParameters getPlaybackParameters();

    void setPlaybackParameters(PlaybackParameters playbackParameters);
}
