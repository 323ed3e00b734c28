package unnamed;

import android.media.MediaPlayer;

/**
 * A timed job posted on a main-thread handler. Kind 4 is the voice player's progress tick: it
 * reports (message id, position ms, duration ms) to the playing message's callback and runs again
 * every 250 ms while the player plays.
 */
public final class TimeoutTask implements Runnable {
    public static final long TICK_MS = 250L;
    public final int kind;

    public TimeoutTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 4) {
            throw new IllegalStateException("TimeoutTask kind " + kind);
        }
        MediaPlayer player = AudioPlayerController.player;
        Long id = AudioPlayerController.currentId;
        if (player == null || id == null) {
            return;
        }
        boolean playing;
        int position;
        int duration;
        try {
            playing = player.isPlaying();
            position = player.getCurrentPosition();
            duration = player.getDuration();
        } catch (Throwable e) {
            return;
        }
        ErrorCallback callback = AudioPlayerController.currentCallback;
        if (callback != null) {
            callback.invoke(id, position, duration);
        }
        if (playing) {
            AudioPlayerController.handler.postDelayed(this, TICK_MS);
        }
    }
}
