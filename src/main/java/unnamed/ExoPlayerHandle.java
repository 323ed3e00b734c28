package unnamed;

import android.os.Looper;

import androidx.media3.common.ForwardingPlayer;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

/**
 * The app's player: a Media3 {@link ExoPlayer} made from a {@link PlayerBuilder}'s settings, used
 * through the Player interface (so a PlayerView can show it), with the few extras the app's
 * callers use: a listener list, the application-thread check and renderer messages.
 */
public class ExoPlayerHandle extends ForwardingPlayer {
    /** The player doing the work. */
    public final ExoPlayer exoPlayer;
    /** Listeners told about this player's events. */
    public final Listeners listeners;

    public ExoPlayerHandle(PlayerBuilder builder) {
        this(new ExoPlayer.Builder(builder.context)
                .setSeekBackIncrementMs(builder.seekBackIncrementMs)
                .setSeekForwardIncrementMs(builder.seekForwardIncrementMs)
                .setMaxSeekToPreviousPositionMs(builder.maxSeekToPreviousPositionMs)
                .setLooper(builder.looper != null ? builder.looper : Looper.getMainLooper())
                .build());
    }

    /** Wraps a player built elsewhere (e.g. with its own load control). */
    public ExoPlayerHandle(ExoPlayer player) {
        super(player);
        this.exoPlayer = player;
        this.listeners = new Listeners(this);
    }

    /** Throws unless called on the player's application thread. */
    public final void verifyApplicationThread() {
        if (Looper.myLooper() != getApplicationLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread.\nCurrent thread: '"
                    + Thread.currentThread().getName() + "'\nExpected thread: '"
                    + getApplicationLooper().getThread().getName() + "'");
        }
    }

    /**
     * Sends a message of the given type with the payload to every renderer of the track type
     * (e.g. 2 = video, message 13 = the video effects).
     */
    public final void sendRendererMessage(int trackType, int messageType, Object payload) {
        for (int i = 0; i < exoPlayer.getRendererCount(); i++) {
            if (exoPlayer.getRendererType(i) == trackType) {
                exoPlayer.createMessage(exoPlayer.getRenderer(i)).setType(messageType).setPayload(payload).send();
            }
        }
    }

    /** The listener list of one player: adding a listener registers it with the player. */
    public static final class Listeners {
        public final Player player;

        public Listeners(Player player) {
            this.player = player;
        }

        public void add(Player.Listener listener) {
            player.addListener(listener);
        }

        public void addListener(Player.Listener listener) {
            player.addListener(listener);
        }

        public void remove(Player.Listener listener) {
            player.removeListener(listener);
        }
    }
}
