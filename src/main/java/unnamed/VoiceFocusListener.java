package unnamed;

import android.media.MediaPlayer;

/** Pauses the voice message player when audio focus is lost, and redraws its views. */
public final class VoiceFocusListener implements AudioSessionListener {
    @Override
    public void onFocusLost() {
        MediaPlayer player = AudioPlayerController.player;
        if (player == null) {
            return;
        }
        try {
            if (player.isPlaying()) {
                player.pause();
            }
        } catch (Throwable ignored) {
        }
        AudioPlayerController.handler.removeCallbacks(AudioPlayerController.progressTicker);
        AudioPlayerController.notifyCompletion();
    }
}
