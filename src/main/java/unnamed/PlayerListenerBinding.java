package unnamed;

import androidx.media3.common.Player;

/**
 * Runs {@code onReady} once, the first time the player is ready to play the clip it was added
 * for, and then takes itself off the player.
 */
public final class PlayerListenerBinding implements Player.Listener {
    public final ExoPlayerHandle player;
    public final Action2 onReady;

    public PlayerListenerBinding(ExoPlayerHandle player, Action2 onReady) {
        this.player = player;
        this.onReady = onReady;
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        if (playbackState == Player.STATE_READY) {
            player.removeListener(this);
            onReady.invoke();
        }
    }
}
