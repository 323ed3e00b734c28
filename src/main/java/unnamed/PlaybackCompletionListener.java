package unnamed;

import android.media.MediaPlayer;

/**
 * A voice message played to its end: the player is released (giving up audio focus and stopping
 * the tick) and {@code onComplete} gets the finished message's id.
 */
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final FileCacheStore focus;
    public final AudioPlayerController controller;
    public final ResultCallback9 onComplete;

    public PlaybackCompletionListener(FileCacheStore focus, AudioPlayerController controller, ResultCallback9 onComplete) {
        this.focus = focus;
        this.controller = controller;
        this.onComplete = onComplete;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        Long id = AudioPlayerController.currentId;
        AudioPlayerController.release();
        if (onComplete != null && id != null) {
            onComplete.invoke(id);
        }
    }
}
