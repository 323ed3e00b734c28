package unnamed;

import androidx.media3.common.Player;

import android.media.MediaPlayer;

/**
 * A timed job posted on a main-thread handler. Kind 0 is a call's connect timeout: while the
 * peer's stream is not ready 2 s after it was started, it is loaded again from the live edge and
 * the timeout re-armed. Kind 1 is the ring check of an incoming call: every 4 s the call is read
 * from the server; once it no longer rings there (the caller hung up or it was answered elsewhere)
 * the ringing ends here. Kind 4 is the voice player's progress tick: it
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
        if (PhoneCall.state != CallState.INCOMING || call == null) {
            return;
        }
        String id = call.id;
        ResultCallback9 onCall = new ResultCallback9() {
            @Override
            public Object invoke(Object result) {
                CallInfo now = PhoneCall.currentCall;
                // Only the same call, still ringing here, is acted on.
                if (PhoneCall.state != CallState.INCOMING || now == null || !now.id.equals(id)) {
                    return KotlinUnit.INSTANCE;
                }
                CallInfo fresh = (CallInfo) result;
                if (fresh != null && !"ringing".equals(fresh.status)) {
                    PhoneCall.endCall("Missed call", false, true);
                } else {
                    // Still ringing, or the server could not be reached: ask again later.
                    PhoneCall.mainHandler.removeCallbacks(TimeoutTask.this);
                    PhoneCall.mainHandler.postDelayed(TimeoutTask.this, 4_000L);
                }
                return KotlinUnit.INSTANCE;
            }
        };
        ApiClient.EXECUTOR.execute(new ApiTask2(1, onCall, id));
    }
}
