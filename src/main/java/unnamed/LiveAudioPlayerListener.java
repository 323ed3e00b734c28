package unnamed;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import com.dranotix.dranotix.tv.LiveAudioService;

/**
 * The TV live audio player's events: a playback error restarts the stream after a pause that
 * grows with the errors in a row (3 s, 6 s, ... up to 30 s); playing again resets the count.
 */
public final class LiveAudioPlayerListener implements Player.Listener {
    public final LiveAudioService service;

    public LiveAudioPlayerListener(LiveAudioService service) {
        this.service = service;
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // Nothing restarts a stream the listener stopped on purpose.
        if (service.paused) {
            return;
        }
        long delayMs = Math.min(30000L, 3000L * (service.errorCount + 1));
        service.mainHandler.removeCallbacks(service.pollRunnable);
        service.mainHandler.postDelayed(service.pollRunnable, delayMs);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        if (isPlaying) {
            service.errorCount = 0;
        }
    }
}
