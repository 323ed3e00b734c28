/*
 * Forwards seek events to the host's playback controller, passing the target time on a seek and
 * the fixed value -2 when a seek is cancelled.
 */
package unnamed;

public final class PlayerSeekCallback implements SeekCallback {

    public final PlayerHost host;

    public PlayerSeekCallback(PlayerHost playerHost) {
        this.host = playerHost;
    }

    @Override
    public final void onSeek(long frameUs) {
        PlaybackController playbackController = this.host.playbackController;
        playbackController.seekTo(frameUs);
    }

    @Override
    public final void onSeekCancelled() {
        PlaybackController playbackController = this.host.playbackController;
        playbackController.seekTo(-2L);
    }
}
