/*
 * Plays one of two roles, chosen by constructor: a looping video player bound to a PlayerView, or
 * a switch between a standalone playback clock and at most one renderer clock. Its untyped fields
 * change meaning with the role. trackState holds the loaded clip id in the player role and the
 * enabled renderer clock in the clock role. standaloneClock holds a context factory or a
 * PlaybackClock. Each method casts these fields to the types of one role, so it must only run on
 * an object built for that role.
 */
package unnamed;

import android.content.Context;

import androidx.media3.common.MediaItem;
import androidx.media3.ui.PlayerView;

public final class ClipListener implements PlaybackSource {

    public final Object standaloneClock;
    public Object playerView;
    public Object trackState;

    public boolean muted;
    public boolean playbackReady;

    public Object player;

    /**
     * Clock role: the listener is kept in player, and the given clock source is wrapped as the
     * standalone clock.
     */
    public ClipListener(ParametersListener listener, ClockSource clock) {
        this.player = listener;
        this.standaloneClock = new PlaybackClock(clock);
        // muted starts true and only toggleMute clears it; while it is set, getPositionUs reads
        // the standalone clock and isEnded reports false.
        this.muted = true;
    }

    /**
     * Player role: attach invokes this factory later to get the Context for building the player.
     */
    public ClipListener(Action2 factory) {
        this.standaloneClock = factory;
        this.muted = true;
    }


    public void attach(PlayerView view, int id, String videoUrl, Action2 playback) {
        ExoPlayerHandle player = (ExoPlayerHandle) this.player;
        // The player is built once, looping with repeat mode 1. Its volume and audio parameters
        // match the current mute flag.
        if (player == null) {
            player = new PlayerBuilder((Context) ((Action2) this.standaloneClock).invoke()).build();
            player.setRepeatMode(1);
            player.setVolume(muted ? 0.0F : 1.0F);
            AudioPlaybackUtil.applyPlaybackParams(player, !muted);

            this.player = player;
        }


        PlayerView currentView = (PlayerView) this.playerView;
        // On a view change, the player is first detached from the previously stored view, then
        // bound to the new one, which is remembered.
        if (currentView != view) {
            if (currentView != null) {
                currentView.setPlayer(null);
            }

            view.setPlayer(player.exoPlayer);

            this.playerView = view;

        }

        Integer currentId = (Integer) trackState;
        // A new id, or no id yet, loads the clip: this clears playbackReady, adds a listener
        // binding that carries the callback, sets the URI and prepares. The same id skips
        // reloading and runs the callback at once. For example, attach(v, 7, ...) called twice
        // loads once, then calls playback directly.
        if (currentId == null || currentId.intValue() != id) {
            trackState = id;
            this.playbackReady = false;

            PlayerListenerBinding binding;
            binding = new PlayerListenerBinding(player, playback);
            player.addListener(binding);

            player.setMediaItem(MediaItem.fromUri(videoUrl));

            player.prepare();

        } else {
            playback.invoke();
        }

        // Playback is requested in both branches.
        player.setPlayWhenReady(true);
    }

    /**
     * Acts only when id matches the loaded clip, so a call for an older clip is ignored. The
     * player is stopped but kept for a later attach.
     */
    public void stopSource(int id) {
        Integer o = (Integer) trackState;
        if (o != null && o.intValue() == id) {
            PlayerView view = (PlayerView) playerView;
            if (view != null) {
                view.setPlayer(null);
            }
            playerView = null;
            trackState = null;
            ExoPlayerHandle player = (ExoPlayerHandle) this.player;
            if (player != null) {
                player.setPlayWhenReady(false);
                player.stop();
            }
        }
    }

    /**
     * Passes the parameters to the enabled renderer clock, then gives the standalone clock
     * whatever that clock actually took, so both agree. With no renderer clock, the standalone
     * clock gets them unchanged.
     */
    @Override
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        PlaybackSource p;
        if ((p = (PlaybackSource) trackState) != null) {
            p.setPlaybackParameters(playbackParameters);
            playbackParameters = ((PlaybackSource) trackState).getPlaybackParameters();
        }
        ((PlaybackClock) standaloneClock).setPlaybackParameters(playbackParameters);
    }

    /**
     * Only one renderer media clock may be enabled. A different second clock fails with
     * RendererException; the same clock again is a no-op.
     */
    public void enableRendererClock(BaseRenderer renderer) {
        try {
            PlaybackSource rendererMediaClock = renderer.getMediaClock();
            if (rendererMediaClock != null) {
                PlaybackSource current = (PlaybackSource) trackState;
                if (rendererMediaClock != current) {
                    if (current != null) {
                        IllegalStateException e = new IllegalStateException("Multiple renderer media clocks enabled.");
                        throw new RendererException(2, e, 1000);
                    }
                    // The renderer clock is kept in trackState and its renderer in playerView. The
                    // clock starts from the standalone clock's current parameters.
                    trackState = rendererMediaClock;
                    this.playerView = renderer;
                    rendererMediaClock.setPlaybackParameters((PlaybackParameters) ((PlaybackClock) standaloneClock).owner);
                }
            }
        } catch (Throwable thrown) {
            // rethrow propagates any throwable, checked ones included, unchanged and unwrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Pauses without unloading, so a later attach with the same id resumes the same clip.
     */
    public void flush() {
        ExoPlayerHandle me = (ExoPlayerHandle) player;
        if (me != null)
            me.pause();
    }

    /**
     * After release, the next attach builds a new player and reloads, because both the clip id and
     * the view are forgotten.
     */
    public void release() {
        ExoPlayerHandle me = (ExoPlayerHandle) this.player;
        if (me != null)
            me.release();

        player = null;

        this.playerView = this.trackState = null;

    }

    public void maybeResume() {
        // Plays only while a clip is loaded and playbackReady is false.
        if ((((Integer) trackState) != null) && !(this.playbackReady)) {
            ExoPlayerHandle player = (ExoPlayerHandle) this.player;
            if (player != null)
                player.play();
        }
    }
    @Override
    public PlaybackParameters getPlaybackParameters() {
        PlaybackSource s = (PlaybackSource) this.trackState;
        return (s != null) ? s.getPlaybackParameters() : (PlaybackParameters) ((PlaybackClock) standaloneClock).owner;
    }


    @Override
    public long getPositionUs() {
        // While muted, the position comes from the standalone clock; otherwise it is read from the
        // renderer clock held in trackState.
        if (muted) {
            PlaybackClock clock = (PlaybackClock) standaloneClock;
            return clock.getPositionUs();
        }
        return ((PlaybackSource) this.trackState).getPositionUs();
    }

    @Override
    public boolean isEnded() {
        if (this.muted) {
            return false;
        } else {
            return ((PlaybackSource) this.trackState).isEnded();
        }
    }

    /**
     * The flag flips even with no player, and attach applies it when it builds one. With a player,
     * wasMuted true gives volume 1.0 and false gives 0.0, and the audio parameters get the new
     * unmuted flag.
     */
    public void toggleMute() {
        boolean wasMuted = muted;
        muted = !muted;
        ExoPlayerHandle player = (ExoPlayerHandle) this.player;
        if (player != null) {
            player.setVolume(!wasMuted ? 0.0F : 1.0F);
            AudioPlaybackUtil.applyPlaybackParams(player, !muted);
        }
    }

    /**
     * The generic cast lets a checked throwable be thrown without a throws clause. The
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
