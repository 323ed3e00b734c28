/*
 * After a MediaPlayer finishes preparing, requests audio focus from the owning store, starts
 * playback, posts the shared progress ticker and calls notifyCompletion; the controller argument
 * is not kept.
 */
package unnamed;

import android.media.MediaPlayer;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    public final FileCacheStore owner;

    public MediaPreparedListener(FileCacheStore fileCacheStore, AudioPlayerController audioPlayerController) {
        this.owner = fileCacheStore;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        this.owner.requestAudioFocus();
        mediaPlayer.start();
        AudioPlayerController.handler.post(AudioPlayerController.progressTicker);
        AudioPlayerController.notifyCompletion();
    }
}
