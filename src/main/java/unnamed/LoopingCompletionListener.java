/*
 * Completion listener for a MediaPlayer that either restarts playback from a fixed position or
 * ends it, depending on the controller's state at that moment.
 */
package unnamed;

import android.media.MediaPlayer;

/**
 * On completion this replays from seekPosition when playbackController.looping is true. Otherwise
 * it hands over to playbackController.onEnd().
 */
public final class LoopingCompletionListener implements MediaPlayer.OnCompletionListener {
    public final PlaybackController playbackController;

    public final long seekPosition;

    public LoopingCompletionListener(PlaybackController playbackController, long position) {
        this.playbackController = playbackController;
        this.seekPosition = position;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        PlaybackController playbackController = this.playbackController;
        if (playbackController.looping) {
            // seekPosition is divided by 1000 before seeking, so 5000 becomes 5. looping is read
            // at each completion, so a change to it applies to the next one.
            CallNotificationHelper.seekToClosestFrame(mediaPlayer, this.seekPosition / 1000);
            mediaPlayer.start();
            return;
        }
        playbackController.onEnd();
    }
}
