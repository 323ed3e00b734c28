/*
 * Plays one live HLS audio stream through a single player and publishes it through a Media3
 * library session that carries a custom button layout and a tap-to-open activity. onCreate builds
 * the notification provider and player, attaches the playback listener, starts playback, posts
 * startRunnable and finally builds the session. startPlayback and stopPlayback flip the paused
 * flag, take or drop audio focus and drive the player; onDestroy removes posted tasks before
 * releasing the player and session. The static instance points at the running service from
 * onCreate until its onDestroy. vote posts a like or dislike under an id kept in shared
 * preferences.
 */
package com.dranotix.dranotix.tv;

import android.app.PendingIntent;
import android.content.Intent;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.session.MediaLibraryService;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.MainActivity;

import android.app.NotificationManager;
import android.content.SharedPreferences;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.MimeTypes;
import androidx.media3.session.CommandButton;
import androidx.media3.session.DefaultMediaNotificationProvider;
import androidx.media3.session.MediaSession;

import com.google.common.collect.ImmutableList;

import java.util.UUID;

import unnamed.ApiTask;
import unnamed.AppBackend;
import unnamed.AudioFocusListener;
import unnamed.ExoPlayerHandle;
import unnamed.Intrinsics;
import unnamed.KotlinUnit;
import unnamed.LazyValue;
import unnamed.LiveAudioComponents;
import unnamed.LiveAudioPlayerListener;
import unnamed.LiveAudioTask;
import unnamed.LiveMediaBrowserTree;
import unnamed.MediaSession2;
import unnamed.PlayerBuilder;
import unnamed.ResultCallback9;
import unnamed.SessionNotifier;
import unnamed.TaskRunnable2;
import unnamed.TvApi;

/**
 * MediaLibraryService that plays the live HLS audio stream.
 */
public final class LiveAudioService extends MediaLibraryService implements SessionNotifier {

    private static final int MINI_SMALL_WINDOW_WIDTH_DP = 320;

    /**
     * Volatile so other threads see the newest value; it is published in onCreate only after the
     * player exists.
     */
    public static volatile LiveAudioService instance;
    public boolean extraFlag;
    public String subtitle;
    public MediaLibrarySession session;
    public ExoPlayerHandle player;
    /**
     * Set from the focus request result in startPlayback and cleared before any abandon attempt,
     * so a failed abandon still reads as released.
     */
    public boolean hasAudioFocus;
    public int errorCount;
    /**
     * Set false by startPlayback and true by stopPlayback.
     */
    public boolean paused;
    /**
     * pollRunnable is removed from this handler by stopPlayback and onDestroy; nothing shown posts
     * it here.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The lazy values are built on their first getValue call. The casts below show what they
     * yield: an AudioManager, an AudioFocusRequest that may be null, artwork bytes that may be
     * null, and an ImmutableList of CommandButton.
     */
    public final LazyValue audioManager;
    public final AudioFocusListener focusChangeListener;
    public final LazyValue focusRequest;
    public final LiveAudioTask pollRunnable;
    /**
     * Posted with startRunnable in onCreate and cleared of it in onDestroy.
     */
    public final Handler playerHandler;
    public final TaskRunnable2 startRunnable;
    public final LazyValue artwork;
    public final String actionVoteUp;
    public final String actionVoteDown;
    public final LazyValue customLayout;
    public final LiveMediaBrowserTree callback;

    public LiveAudioService() {
        LiveAudioComponents audioManagerInit = new LiveAudioComponents(this, 0);
        audioManager = new LazyValue(audioManagerInit::invoke);
        focusChangeListener = new AudioFocusListener(2, this);
        LiveAudioComponents focusRequestInit = new LiveAudioComponents(this, 1);
        focusRequest = new LazyValue(focusRequestInit::invoke);
        pollRunnable = new LiveAudioTask(this, 0);
        playerHandler = new Handler(Looper.getMainLooper());
        // Polls the station's now-playing title every 20 s.
        startRunnable = new TaskRunnable2(15, this);
        LiveAudioComponents artworkInit = new LiveAudioComponents(this, 2);
        artwork = new LazyValue(artworkInit::invoke);
        actionVoteUp = "com.dranotix.meetup.VOTE_UP";
        actionVoteDown = "com.dranotix.meetup.VOTE_DOWN";
        LiveAudioComponents layoutInit = new LiveAudioComponents(this, 3);
        customLayout = new LazyValue(layoutInit::invoke);
        callback = new LiveMediaBrowserTree(this);
    }

    /**
     * Builds the playable radio-station item with media id "live". The URI is the backend base
     * with STREAM_URL appended and no separator added, so a base ending in "/" would give
     * "//hls/index.m3u8". The subtitle may be null, and artwork is attached only when present.
     */
    public static final MediaItem buildLiveItem(LiveAudioService service) {
        MediaMetadata.Builder builder = new MediaMetadata.Builder();
        builder.setTitle("Example TV \u2014 Live");
        builder.setArtist(service.subtitle);
        builder.setIsBrowsable(Boolean.FALSE);
        builder.setIsPlayable(Boolean.TRUE);
        builder.setMediaType(MediaMetadata.MEDIA_TYPE_RADIO_STATION);
        byte[] artworkData = (byte[]) service.artwork.getValue();
        if (artworkData != null) {
            builder.setArtworkData(artworkData, MediaMetadata.PICTURE_TYPE_FRONT_COVER);
        }
        // The M3U8 MIME type is set explicitly, so the player treats the URI as HLS without
        // inferring it from the path.
        return new MediaItem.Builder()
                .setMediaId("live")
                .setUri(Uri.parse(AppBackend.url() + STREAM_URL))
                .setMimeType(MimeTypes.APPLICATION_M3U8)
                .setMediaMetadata(builder.build())
                .build();
    }

    /** The station's HLS audio stream. */
    public static final String STREAM_URL = "/hls/index.m3u8";

    @Override
    public final MediaLibrarySession onGetSession(MediaSession.ControllerInfo controller) {
        // The same session goes to every controller. It is null before onCreate builds it and
        // after onDestroy.
        return session;
    }

    /**
     * Does nothing when focus is not held. With a focus request it abandons through that request
     * and returns; otherwise it falls back to the listener-based call. Any exception is swallowed.
     */
    public final void releaseAudioFocus() {
        if (hasAudioFocus) {
            hasAudioFocus = false;
            try {
                AudioFocusRequest request = (AudioFocusRequest) focusRequest.getValue();
                if (request != null) {
                    ((AudioManager) audioManager.getValue()).abandonAudioFocusRequest(request);
                    return;
                }
                ((AudioManager) audioManager.getValue()).abandonAudioFocus(focusChangeListener);
            } catch (Throwable ignored) {
                // failures while abandoning focus are ignored
            }
        }
    }

    /**
     * Builds a browsable, non-playable folder node with no URI, carrying the shared artwork when
     * present.
     */
    public final MediaItem createItem(String id, String title) {
        MediaMetadata.Builder builder = new MediaMetadata.Builder();
        builder.setTitle(title);
        builder.setIsBrowsable(Boolean.TRUE);
        builder.setIsPlayable(Boolean.FALSE);
        builder.setMediaType(MediaMetadata.MEDIA_TYPE_FOLDER_MIXED);
        byte[] artworkData = (byte[]) artwork.getValue();
        if (artworkData != null) {
            builder.setArtworkData(artworkData, MediaMetadata.PICTURE_TYPE_FRONT_COVER);
        }
        return new MediaItem.Builder().setMediaId(id).setMediaMetadata(builder.build()).build();
    }

    /** Re-prime the stream and (re)start playback. */
    public final void startPlayback() {
        // Each player access below repeats the null check, so calling this before onCreate assigns
        // the player throws.
        paused = false;
        ExoPlayerHandle volumePlayer = this.player;
        if (volumePlayer == null) {
            Intrinsics.throwUninitialized("player");
            throw null;
        }
        // Volume is reset to full on every start.
        volumePlayer.setVolume(1.0F);
        // Focus is requested only when not already held. An exception
        // reads as false, and playback continues either way.
        if (!hasAudioFocus) {
            Object outcome;
            try {
                AudioFocusRequest request = (AudioFocusRequest) focusRequest.getValue();
                // 3 is AudioManager.STREAM_MUSIC and 1 is AUDIOFOCUS_GAIN; a result of 1 is
                // AUDIOFOCUS_REQUEST_GRANTED.
                outcome = (request != null ? ((AudioManager) audioManager.getValue()).requestAudioFocus(request)
                        : ((AudioManager) audioManager.getValue()).requestAudioFocus(focusChangeListener, 3, 1)) == 1;
            } catch (Throwable e) {
                outcome = Boolean.FALSE;
            }
            hasAudioFocus = (Boolean) outcome;
        }
        ExoPlayerHandle itemPlayer = this.player;
        if (itemPlayer == null) {
            Intrinsics.throwUninitialized("player");
            throw null;
        }
        // A fresh item replaces whatever the player held, so a start after stopPlayback's stop
        // re-prepares the stream from scratch.
        MediaItem liveItem = buildLiveItem(this);
        // Uses the same "live" media id as buildLiveItem.
        itemPlayer.setMediaItem(liveItem);
        ExoPlayerHandle preparePlayer = this.player;
        if (preparePlayer == null) {
            Intrinsics.throwUninitialized("player");
            throw null;
        }
        preparePlayer.prepare();
        ExoPlayerHandle playPlayer = this.player;
        if (playPlayer == null) {
            Intrinsics.throwUninitialized("player");
            throw null;
        }
        playPlayer.setPlayWhenReady(true);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        DefaultMediaNotificationProvider provider = new DefaultMediaNotificationProvider.Builder(this).build();
        provider.setSmallIcon(R.drawable.ic_notification);
        setMediaNotificationProvider(provider);
        // The player is created before instance is published, so anything reading instance finds a
        // player set.
        this.player = new PlayerBuilder(this).build();
        instance = this;
        ExoPlayerHandle audioPlayer = this.player;
        if (audioPlayer == null) {
            Intrinsics.throwUninitialized("player");
            throw null;
        }
        // The false argument stops the player from handling audio focus itself; this class
        // requests and abandons focus by hand.
        audioPlayer.setAudioAttributes(new AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                .setUsage(C.USAGE_MEDIA).build(), false);
        ExoPlayerHandle listenedPlayer = this.player;
        if (listenedPlayer == null) {
            Intrinsics.throwUninitialized("player");
            throw null;
        }
        // The listener is added before startPlayback, so it sees the first state changes of the
        // stream.
        LiveAudioPlayerListener playbackListener = new LiveAudioPlayerListener(this);
        listenedPlayer.listeners.add(playbackListener);
        startPlayback();
        // Runs startRunnable once playback has been started.
        playerHandler.post(startRunnable);
        // The session activity opens MainActivity, clearing activities above it or starting a new
        // task.
        PendingIntent activityIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        ExoPlayerHandle sessionPlayer = this.player;
        if (sessionPlayer == null) {
            Intrinsics.throwUninitialized("player");
            throw null;
        }
        LiveMediaBrowserTree sessionCallback = callback;
        int sdk = Build.VERSION.SDK_INT;
        // On API 31+ the session activity must be an activity PendingIntent.
        if (sdk >= 31 && !activityIntent.isActivity()) {
            throw new IllegalArgumentException("The session activity must open an activity");
        }
        // Unchecked cast: customLayout's value is trusted to be a list of command buttons.
        Object layoutValue = customLayout.getValue();
        @SuppressWarnings("unchecked")
        ImmutableList<CommandButton> layout = (ImmutableList<CommandButton>) layoutValue;
        session = new MediaLibrarySession.Builder(this, sessionPlayer.exoPlayer, sessionCallback)
                .setSessionActivity(activityIntent)
                .setCustomLayout(layout)
                .build();
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(null, 7401);
    }

    @Override
    public final void onDestroy() {
        // Clears the static reference only if no newer service instance has replaced it.
        if (instance == this) {
            instance = null;
        }
        releaseAudioFocus();
        // Posted tasks are removed before the player is released, so none of them runs against a
        // released player.
        mainHandler.removeCallbacks(pollRunnable);
        playerHandler.removeCallbacks(startRunnable);
        MediaLibrarySession session = this.session;
        if (session != null) {
            // The player is released before the session, so a failure here propagates; the
            // session is nulled regardless.
            session.getPlayer().release();
            session.release();
            this.session = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        ExoPlayerHandle taskPlayer = this.player;
        if (taskPlayer == null) {
            Intrinsics.throwUninitialized("player");
            throw null;
        }
        // When the app's task is removed, the service stops itself only if nothing is playing;
        // while audio plays it keeps running.
        if (!taskPlayer.isPlaying()) {
            stopSelf();
        }
        super.onTaskRemoved(rootIntent);
    }

    /**
     * Drops focus and cancels polling even when the player is already stopped.
     */
    public final void stopPlayback() {
        releaseAudioFocus();
        mainHandler.removeCallbacks(pollRunnable);
        paused = true;
        ExoPlayerHandle volumePlayer = this.player;
        if (volumePlayer == null) {
            Intrinsics.throwUninitialized("player");
            throw null;
        }
        volumePlayer.setVolume(1.0F);
        ExoPlayerHandle statePlayer = this.player;
        if (statePlayer == null) {
            Intrinsics.throwUninitialized("player");
            throw null;
        }
        // A player in state 1 that is not set to play needs no stop call.
        if (statePlayer.getPlaybackState() == 1) {
            ExoPlayerHandle idlePlayer = this.player;
            if (idlePlayer == null) {
                Intrinsics.throwUninitialized("player");
                throw null;
            }
            if (!idlePlayer.getPlayWhenReady()) {
                return;
            }
        }
        ExoPlayerHandle pausePlayer = this.player;
        if (pausePlayer == null) {
            Intrinsics.throwUninitialized("player");
            throw null;
        }
        pausePlayer.setPlayWhenReady(false);
        ExoPlayerHandle stopPlayer = this.player;
        if (stopPlayer == null) {
            Intrinsics.throwUninitialized("player");
            throw null;
        }
        // stop() moves the player to idle, which is why startPlayback prepares again.
        stopPlayer.stop();
    }

    /**
     * The app's own session asks for its notification again (SessionTask 1): the service's
     * session notification is rebuilt, in the foreground even while paused when asked.
     */
    @Override
    public final void rebuildNotification(MediaSession2 appSession, boolean startInForegroundWhenPaused) {
        // appSession is only checked for null; the rebuild always targets this service's own
        // session.
        if (session != null && appSession != null) {
            onUpdateNotification(session, startInForegroundWhenPaused);
        }
    }

    /**
     * Sends a vote on the song playing now (1 like, -1 dislike) as this device's anonymous TV
     * session, the same one the TV chat votes with.
     */
    public final void vote(int choice) {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("tv_prefs", 0);
        String sid = prefs.getString("tvsid", null);
        if (sid == null) {
            // Created once and kept: "s" plus the 32 hex digits of a random UUID with its dashes
            // removed.
            sid = "s".concat(UUID.randomUUID().toString().replace("-", ""));
            prefs.edit().putString("tvsid", sid).apply();
        }
        // Any choice above zero sends "like"; zero and negatives send "dislike". The callback
        // ignores the result.
        TvApi.executor.execute(new ApiTask(3, new ResultCallback9() {
            @Override
            public Object invoke(Object vote) {
                return KotlinUnit.INSTANCE;
            }
        }, sid, choice > 0 ? "like" : "dislike"));
    }
}
