package unnamed;

import androidx.media3.common.Player;

import android.media.MediaPlayer;

/**
 * A timed job posted on a main-thread handler. Kind 0 is a call's connect timeout: while the
 * peer's stream is not ready 2 s after it was started, it is loaded again from the live edge and
 * the timeout re-armed. Kind 1 is the call check: every 4 s while a call lasts, the call is read
 * from the server and handed to MultiActionCallback 6 (an answered outgoing call connects, an
 * ended one ends here). Kind 4 is the voice player's progress tick: it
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
        if (kind == 0) {
            connectCheck();
            return;
        }
        if (kind == 1) {
            ringCheck();
            return;
        }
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

    private void connectCheck() {
        ExoPlayerHandle exo = PhoneCall.exoPlayer;
        if (!PhoneCall.isInCall() || exo == null) {
            return;
        }
        if (exo.getPlaybackState() != Player.STATE_READY) {
            exo.seekToDefaultPosition();
            exo.prepare();
            exo.play();
            PhoneCall.mainHandler.postDelayed(this, 2_000L);
        }
    }

    private void ringCheck() {
        CallInfo call = PhoneCall.currentCall;
        if (!PhoneCall.isInCall() || call == null) {
            return;
        }
        ApiClient.EXECUTOR.execute(new ApiTask2(1, new MultiActionCallback(6, call), call.id));
        PhoneCall.mainHandler.postDelayed(this, 4_000L);
    }
}
