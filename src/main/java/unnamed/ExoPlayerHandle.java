package unnamed;

import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.Size;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.RenderersFactory;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's player: the base player role of {@link AbstractPlayer} (its seek, playlist and window
 * rules) over a Media3 {@link ExoPlayer} made from a {@link PlayerBuilder}'s settings, which does the
 * work. Views that show a Media3 player (PlayerView) are handed {@link #exoPlayer}.
 */
public class ExoPlayerHandle extends AbstractPlayer {
    /** The player doing the work. */
    public final ExoPlayer exoPlayer;
    /** Listeners told about this player's events. */
    public final Listeners listeners;
    public final long seekBackIncrementMs;
    public final long seekForwardIncrementMs;
    public final long maxSeekToPreviousPositionMs;
    /** Mirrors of the held player's state, kept current by a listener. */
    public int repeatMode;
    public boolean shuffleEnabled;
    public Player.Commands availableCommands;
    /** Analytics listeners of this player. */
    public final MetricsCollector metricsCollector = new MetricsCollector();
    /** The surface video is rendered into now, or null. */
    public Object currentOutput;
    /** Analytics role: times and sends this player's own events to its analytics listeners. */
    public final PlaybackController controller = new PlaybackController();
    /** Told when the video surface's size changes. */
    public final java.util.concurrent.CopyOnWriteArraySet<SurfaceListener> surfaceListeners = new java.util.concurrent.CopyOnWriteArraySet<>();
    /** Whether silence in the audio is skipped, as the audio renderer last reported it. */
    public boolean enabled;
    /** Raises this handle's own events to its app-side listeners (the same list as {@link #listeners}). */
    public final Listeners eventDispatcher;
    /** The video size last reported by the video renderer. */
    public androidx.media3.common.VideoSize pendingMessage = androidx.media3.common.VideoSize.UNKNOWN;
    /** Collects this player's renderer events for its analytics listeners. */
    public final unnamed.Player mainPlayer = new unnamed.Player(ClockSource.DEFAULT);

    public ExoPlayerHandle(PlayerBuilder builder) {
        this(newPlayer(builder));
    }

    /**
     * A Media3 player with the builder's seek increments, looper, seek parameters, wake mode and
     * live speed control, and its renderers factory and load control when they are Media3 ones.
     */
    private static ExoPlayer newPlayer(PlayerBuilder builder) {
        ExoPlayer.Builder media3 = new ExoPlayer.Builder(builder.context)
                .setSeekBackIncrementMs(builder.seekBackIncrementMs)
                .setSeekForwardIncrementMs(builder.seekForwardIncrementMs)
                .setMaxSeekToPreviousPositionMs(builder.maxSeekToPreviousPositionMs)
                .setLooper(builder.looper != null ? builder.looper : Looper.getMainLooper())
                .setSeekParameters(builder.seekParameters)
                .setWakeMode(builder.wakeMode)
                .setLivePlaybackSpeedControl(builder.liveTargetOffsetConfig);
        Object renderers = builder.renderersFactory.get();
        if (renderers instanceof RenderersFactory) {
            media3.setRenderersFactory((RenderersFactory) renderers);
        }
        Object loadControl = builder.loadControlFactory.get();
        if (loadControl instanceof LoadControl) {
            media3.setLoadControl((LoadControl) loadControl);
        }
        return media3.build();
    }

    /** Wraps a player built elsewhere (e.g. with its own load control). */
    public ExoPlayerHandle(ExoPlayer player) {
        super(0);
        this.exoPlayer = player;
        this.listeners = new Listeners(player);
        this.eventDispatcher = this.listeners;
        this.mainPlayer.control = this;
        this.seekBackIncrementMs = player.getSeekBackIncrement();
        this.seekForwardIncrementMs = player.getSeekForwardIncrement();
        this.maxSeekToPreviousPositionMs = player.getMaxSeekToPreviousPosition();
        this.repeatMode = player.getRepeatMode();
        this.shuffleEnabled = player.getShuffleModeEnabled();
        this.availableCommands = player.getAvailableCommands();
        player.addListener(new Player.Listener() {
            @Override
            public void onRepeatModeChanged(int mode) {
                repeatMode = mode;
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean enabled) {
                shuffleEnabled = enabled;
            }

            @Override
            public void onAvailableCommandsChanged(Player.Commands commands) {
                availableCommands = commands;
            }
        });
    }

    /** Throws unless called on the player's application thread. */
    public final void verifyApplicationThread() {
        if (Looper.myLooper() != exoPlayer.getApplicationLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread.\nCurrent thread: '"
                    + Thread.currentThread().getName() + "'\nExpected thread: '"
                    + exoPlayer.getApplicationLooper().getThread().getName() + "'");
        }
    }

    public final void checkThread() {
        verifyApplicationThread();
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

    /** The held player's timeline, as the app's timeline. */
    public unnamed.Timeline getTimeline() {
        return new PlayerTimeline(exoPlayer.getCurrentTimeline());
    }

    public Timeline getCurrentTimeline() {
        return exoPlayer.getCurrentTimeline();
    }

    public int getCurrentIndex() {
        return exoPlayer.getCurrentMediaItemIndex();
    }

    public int getCurrentMediaItemIndex() {
        return exoPlayer.getCurrentMediaItemIndex();
    }

    public int getCurrentWindowIndex() {
        return exoPlayer.getCurrentMediaItemIndex();
    }

    public int getMediaItemCount() {
        return exoPlayer.getMediaItemCount();
    }

    /** Seeks within the current item, by the base player's rules. */
    public void seekTo(long positionMs) {
        seekToPosition(positionMs);
    }

    public void seekTo(int index, long positionMs) {
        performSeek(index, positionMs, false);
    }

    public void addMediaItem(MediaItem item) {
        exoPlayer.addMediaItem(item);
    }

    public void setMediaItems(List<MediaItem> items, int startIndex, long startPositionMs) {
        exoPlayer.setMediaItems(items, startIndex, startPositionMs);
    }

    public void setPlaybackParameters(androidx.media3.common.PlaybackParameters parameters) {
        exoPlayer.setPlaybackParameters(parameters);
    }

    public void setAudioAttributes(AudioAttributes attributes, boolean handleAudioFocus) {
        exoPlayer.setAudioAttributes(attributes, handleAudioFocus);
    }

    public TrackSelectionParameters getTrackSelectionParameters() {
        return exoPlayer.getTrackSelectionParameters();
    }

    public void setTrackSelectionParameters(TrackSelectionParameters parameters) {
        exoPlayer.setTrackSelectionParameters(parameters);
    }

    @Override
    public void performSeek(int index, long positionMs, boolean repeatCurrent) {
        exoPlayer.seekTo(index, positionMs);
    }

    public void addMediaItemsAt(int index, List<MediaItem> items) {
        exoPlayer.addMediaItems(index, items);
    }

    public void removeMediaItems(int fromIndex, int toIndex) {
        exoPlayer.removeMediaItems(fromIndex, toIndex);
    }

    public void moveMediaItems(int fromIndex, int toIndex, int newIndex) {
        exoPlayer.moveMediaItems(fromIndex, toIndex, newIndex);
    }

    public void replaceMediaItems(int fromIndex, int toIndex, List<MediaItem> items) {
        exoPlayer.replaceMediaItems(fromIndex, toIndex, items);
    }

    public void setMediaItems(List<MediaItem> items) {
        exoPlayer.setMediaItems(items);
    }

    /** Replaces the playlist with this one item. */
    public void setMediaItem(MediaItem item) {
        exoPlayer.setMediaItem(item);
    }

    public void setMediaItemsWithPosition(List<MediaItem> items, int startIndex, long startPositionMs) {
        exoPlayer.setMediaItems(items, startIndex, startPositionMs);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        exoPlayer.setPlayWhenReady(playWhenReady);
    }

    public boolean getPlayWhenReady() {
        return exoPlayer.getPlayWhenReady();
    }

    public int getPlaybackState() {
        return exoPlayer.getPlaybackState();
    }

    public int getSuppressionReason() {
        return exoPlayer.getPlaybackSuppressionReason();
    }

    public boolean isPlayingAd() {
        return exoPlayer.isPlayingAd();
    }

    public long getDuration() {
        return exoPlayer.getDuration();
    }

    public long getCurrentPosition() {
        return exoPlayer.getCurrentPosition();
    }

    public long getContentPosition() {
        return exoPlayer.getContentPosition();
    }

    public long getBufferedPosition() {
        return exoPlayer.getBufferedPosition();
    }

    public PlaybackParameters getPlaybackParameters() {
        androidx.media3.common.PlaybackParameters parameters = exoPlayer.getPlaybackParameters();
        return new PlaybackParameters(parameters.speed, parameters.pitch);
    }

    public void setPlaybackParameters(PlaybackParameters parameters) {
        exoPlayer.setPlaybackParameters(new androidx.media3.common.PlaybackParameters(parameters.speed, parameters.pitch));
    }

    public void setRepeatMode(int mode) {
        exoPlayer.setRepeatMode(mode);
    }

    public void setShuffleModeEnabled(boolean enabled) {
        exoPlayer.setShuffleModeEnabled(enabled);
    }

    public void prepare() {
        exoPlayer.prepare();
    }

    public void stop() {
        exoPlayer.stop();
    }

    /** True when the video output is a SurfaceHolder's surface, which VideoSurfaceCallbacks follows. */
    public boolean surfaceHolderIsOutput;
    /** A surface this handle made (from a TextureView's texture) and releases with the player. */
    public Surface ownedSurface;
    public int surfaceWidth;
    public int surfaceHeight;

    /** Renders video into the surface; null clears the output. */
    public void setVideoOutput(Surface surface) {
        currentOutput = surface;
        if (surface == null) {
            exoPlayer.clearVideoSurface();
        } else {
            exoPlayer.setVideoSurface(surface);
        }
    }

    /** Records a new output size (0x0: no surface) and tells the video renderers. */
    public void onSurfaceSizeChanged(int width, int height) {
        if (width != surfaceWidth || height != surfaceHeight) {
            surfaceWidth = width;
            surfaceHeight = height;
            sendRendererMessage(C.TRACK_TYPE_VIDEO, Renderer.MSG_SET_VIDEO_OUTPUT_RESOLUTION, new Size(width, height));
            for (SurfaceListener listener : surfaceListeners) {
                listener.onSurfaceSizeChanged(width, height);
            }
        }
    }

    public void setVideoTextureView(TextureView textureView) {
        exoPlayer.setVideoTextureView(textureView);
    }

    public void setVideoSurfaceView(SurfaceView surfaceView) {
        exoPlayer.setVideoSurfaceView(surfaceView);
    }

    /** Releases the held player (not the session role of the base class) and any surface it made. */
    @Override
    public void release() {
        exoPlayer.release();
        if (ownedSurface != null) {
            ownedSurface.release();
            ownedSurface = null;
        }
    }

    public void setVolume(float volume) {
        exoPlayer.setVolume(volume);
    }

    public float getVolume() {
        return exoPlayer.getVolume();
    }

    public void addListener(Player.Listener listener) {
        exoPlayer.addListener(listener);
    }

    public void removeListener(Player.Listener listener) {
        exoPlayer.removeListener(listener);
    }

    public Looper getApplicationLooper() {
        return exoPlayer.getApplicationLooper();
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

        /** App-side listeners, told of the events this handle raises itself (not the player's). */
        public final CopyOnWriteArrayList<Object> eventListeners = new CopyOnWriteArrayList<>();

        /** Raises event (a Player.EVENT_* number): each app-side listener is given to action. */
        public void sendEvent(int event, ValueSink action) {
            dispatch(event, action);
        }

        /** Sends event on the player's application thread. */
        public void post(int event, ValueSink action) {
            new android.os.Handler(player.getApplicationLooper()).post(() -> dispatch(event, action));
        }

        /** Applies one event (a Player.EVENT_* number) to each app-side listener. */
        public void dispatch(int event, ValueSink action) {
            for (Object listener : eventListeners) {
                action.accept(listener);
            }
        }
    }
}
