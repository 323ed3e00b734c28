package unnamed;

/**
 * Told when a playlist's sources have new timelines, so the player asks for its playlist to be
 * brought up to date.
 */
public interface SourceInfoListener {

    void onPlaylistUpdateRequested();
}
