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
import android.util.TypedValue;

import androidx.media3.session.MediaLibraryService;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.MainActivity;

import java.util.Collections;
import java.util.List;

import unnamed.AudioAttributesConfig;
import unnamed.AudioFocusHelper;
import unnamed.AudioFocusListener;
import unnamed.CachingBitmapLoader;
import unnamed.ClippingPropertiesBuilder;
import unnamed.ConnectedController;
import unnamed.DefaultWrapper;
import unnamed.DispatchTask7;
import unnamed.DrmConfig;
import unnamed.DrmConfigurationBuilder;
import unnamed.ExoPlayerHandle;
import unnamed.FailedResult;
import unnamed.HandlerUtils;
import unnamed.ImmutableList2;
import unnamed.Intrinsics;
import unnamed.LazyValue;
import unnamed.LiveAudioTask;
import unnamed.LiveConfigurationBuilder;
import unnamed.LiveMediaBrowserTree;
import unnamed.LivePlaybackConfig;
import unnamed.LocalPlaybackConfig;
import unnamed.MediaMetadata2;
import unnamed.MediaSession2;
import unnamed.NotificationHelper;
import unnamed.NotificationProviderBuilder;
import unnamed.Packet;
import unnamed.ParseResult;
import unnamed.PlaybackItem;
import unnamed.PlaybackListener;
import unnamed.PlayerBuilder;
import unnamed.RenderConfig;
import unnamed.RenderOptions;
import unnamed.RequestInfo;
import unnamed.ServiceCallbackTask;
import unnamed.ServiceEventListener;
import unnamed.ServiceLazyInit;
import unnamed.SessionParams;
import unnamed.StateChecks;
import unnamed.StationNotificationProvider;

/**
 * MediaLibraryService that plays the live HLS audio stream.
 */
public final class LiveAudioService extends MediaLibraryService {

    /**
     * Lower bound in dp for the session bitmap size below API 27. At density 2.0 this becomes 640
     * px, which replaces any smaller default size.
     */
    private static final int MINI_SMALL_WINDOW_WIDTH_DP = 320;

    /**
     * Published only after the player is built in onCreate. It is cleared in onDestroy only if it
     * still points at this service, so an older instance's teardown cannot clear a newer one.
     */
    public static volatile LiveAudioService instance;
    public boolean extraFlag;
    public String subtitle;
    public MediaSession2 session;
    public ExoPlayerHandle player;
    public boolean hasAudioFocus;
    public int errorCount;
    public boolean paused;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final LazyValue audioManager;
    public final AudioFocusListener focusChangeListener;
    public final LazyValue focusRequest;
    public final LiveAudioTask pollRunnable;
    public final Handler playerHandler;
    public final ServiceCallbackTask startRunnable;
    public final LazyValue artwork;
    public final String actionVoteUp;
    public final String actionVoteDown;
    public final LazyValue customLayout;
    public final LiveMediaBrowserTree callback;

    /**
     * The player is not created here. It is assigned in onCreate, and every player use before that
     * throws through throwUninitialized.
     */
    public LiveAudioService() {
        ServiceLazyInit audioManagerInit = new ServiceLazyInit(this, 0);
        audioManager = new LazyValue(audioManagerInit);
        focusChangeListener = new AudioFocusListener(2, this);
        ServiceLazyInit focusRequestInit = new ServiceLazyInit(this, 1);
        focusRequest = new LazyValue(focusRequestInit);
        pollRunnable = new LiveAudioTask(this, 0);
        playerHandler = new Handler(Looper.getMainLooper());
        startRunnable = new ServiceCallbackTask(15, this);
        ServiceLazyInit artworkInit = new ServiceLazyInit(this, 2);
        artwork = new LazyValue(artworkInit);
        actionVoteUp = "com.dranotix.meetup.VOTE_UP";
        actionVoteDown = "com.dranotix.meetup.VOTE_DOWN";
        ServiceLazyInit layoutInit = new ServiceLazyInit(this, 3);
        customLayout = new LazyValue(layoutInit);
        callback = new LiveMediaBrowserTree(this);
    }

    /**
     * Builds a playable, non-browsable item with id "live", using the given service's current
     * subtitle and artwork.
     */
    public static final PlaybackItem buildLiveItem(LiveAudioService service) {
        ClippingPropertiesBuilder clipping = new ClippingPropertiesBuilder();
        DrmConfigurationBuilder drm = new DrmConfigurationBuilder();
        List list = Collections.EMPTY_LIST;
        RenderConfig empty = RenderConfig.EMPTY;
        LiveConfigurationBuilder live = new LiveConfigurationBuilder();
        RequestInfo requestInfo = RequestInfo.EMPTY;
        Uri uri = Uri.parse("https://stream.example/hls/index.m3u8");
        Packet builder = new Packet();
        builder.title = "Example TV \u2014 Live";
        builder.artist = service.subtitle;
        builder.isBrowsable = Boolean.FALSE;
        builder.isPlayable = Boolean.TRUE;
        builder.mediaType = 4;
        // Artwork may be null; the item is then built without artwork data.
        byte[] artworkData = (byte[]) service.artwork.getValue();
        if (artworkData != null) {
            builder.setArtworkData(artworkData, 3);
        }
        MediaMetadata2 metadata = new MediaMetadata2(builder);
        StateChecks.checkState(drm.licenseUri == null || drm.scheme != null);
        LocalPlaybackConfig local = uri != null
                ? new LocalPlaybackConfig(uri, "application/x-mpegURL", drm.scheme != null ? new DrmConfig(drm) : null, null,
                list, null, empty, -9223372036854775807L) : null;
        return new PlaybackItem("live", new DefaultWrapper(clipping), local, new LivePlaybackConfig(live), metadata,
                requestInfo);
    }

    @Override
    public final MediaSession2 e(ConnectedController controller) {
        return session;
    }

    @Override
    public final MediaSession2 k(ConnectedController controller) {
        return session;
    }

    /**
     * The flag is cleared before abandoning, so a failed abandon still leaves hasAudioFocus false
     * and repeated calls do nothing. The request object is used when present, otherwise the
     * listener-based call.
     */
    public final void releaseAudioFocus() {
        if (hasAudioFocus) {
            hasAudioFocus = false;
            try {
                AudioFocusRequest request = (AudioFocusRequest) focusRequest.getValue();
                if (request != null) {
                    AudioFocusHelper.abandonAudioFocus((AudioManager) audioManager.getValue(), request);
                    return;
                }
                ((AudioManager) audioManager.getValue()).abandonAudioFocus(focusChangeListener);
            } catch (Throwable ignored) {
                // failures while abandoning focus are ignored
            }
        }
    }

    /**
     * Browsable, non-playable node with no local playback config, so it only groups entries and
     * has no stream to start.
     */
    public final PlaybackItem createItem(String id, String title) {
        ClippingPropertiesBuilder clipping = new ClippingPropertiesBuilder();
        LiveConfigurationBuilder live = new LiveConfigurationBuilder();
        RequestInfo requestInfo = RequestInfo.EMPTY;
        Packet builder = new Packet();
        builder.title = title;
        builder.isBrowsable = Boolean.TRUE;
        builder.isPlayable = Boolean.FALSE;
        builder.mediaType = 20;
        byte[] artworkData = (byte[]) artwork.getValue();
        if (artworkData != null) {
            builder.setArtworkData(artworkData, 3);
        }
        MediaMetadata2 metadata = new MediaMetadata2(builder);
        return new PlaybackItem(id, new DefaultWrapper(clipping), null, new LivePlaybackConfig(live), metadata, requestInfo);
    }

    /** Re-prime the stream and (re)start playback. */
    public final void startPlayback() {
        // Cleared first, so the service counts as unpaused even if focus is refused below.
        paused = false;
        j(3);
        ExoPlayerHandle volumePlayer = this.player;
        if (volumePlayer == null) {
            Intrinsics.throwUninitialized("player");
            throw null;
        }
        // Volume is forced back to full on every start.
        volumePlayer.setVolume(1.0F);
        // Focus is requested only when not already held. An exception is wrapped as FailedResult
        // and read as false, and playback continues either way.
        if (!hasAudioFocus) {
            Object outcome;
            try {
                AudioFocusRequest request = (AudioFocusRequest) focusRequest.getValue();
                outcome = (request != null ? ((AudioManager) audioManager.getValue()).requestAudioFocus(request)
                        : ((AudioManager) audioManager.getValue()).requestAudioFocus(focusChangeListener, 3, 1)) == 1;
            } catch (Throwable e) {
                outcome = new FailedResult(e);
            }
            hasAudioFocus = (Boolean) (outcome instanceof FailedResult ? Boolean.FALSE : outcome);
        }
        // Metadata is rebuilt on each start, so the current subtitle and artwork reach the player.
        String subtitle = this.subtitle;
        Packet builder = new Packet();
        builder.title = "Example TV \u2014 Live";
        builder.artist = subtitle;
        byte[] artworkData = (byte[]) artwork.getValue();
        if (artworkData != null) {
            builder.setArtworkData(artworkData, 3);
        }
        MediaMetadata2 meta = new MediaMetadata2(builder);
        ExoPlayerHandle itemPlayer = this.player;
        if (itemPlayer == null) {
            Intrinsics.throwUninitialized("player");
            throw null;
        }
        ClippingPropertiesBuilder clipping = new ClippingPropertiesBuilder();
        DrmConfigurationBuilder drm = new DrmConfigurationBuilder();
        List list = Collections.EMPTY_LIST;
        RenderConfig empty = RenderConfig.EMPTY;
        LiveConfigurationBuilder live = new LiveConfigurationBuilder();
        RequestInfo requestInfo = RequestInfo.EMPTY;
        Uri uri = Uri.parse("https://stream.example/hls/index.m3u8");
        StateChecks.checkState(drm.licenseUri == null || drm.scheme != null);
        LocalPlaybackConfig local = uri != null
                ? new LocalPlaybackConfig(uri, "application/x-mpegURL", drm.scheme != null ? new DrmConfig(drm) : null, null,
                list, null, empty, -9223372036854775807L) : null;
        // Uses an empty media id, unlike the "live" id from buildLiveItem.
        itemPlayer.setMediaItem(new PlaybackItem("", new DefaultWrapper(clipping), local, new LivePlaybackConfig(live), meta,
                requestInfo));
        ExoPlayerHandle preparePlayer = this.player;
        if (preparePlayer == null) {
            Intrinsics.throwUninitialized("player");
            throw null;
        }
        // Order matters: the item is set, then prepared, then play-when-ready is set, so each
        // start re-primes the stream.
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
        ServiceEventListener listener = new ServiceEventListener(25, this);
        // Cleared again under the same lock in onDestroy.
        synchronized (X) {
            p0 = listener;
        }
        NotificationProviderBuilder providerBuilder = new NotificationProviderBuilder(this, 4);
        // The provider builder is single-use; checkState fails if it was already built, and built
        // is set only after the provider exists.
        StateChecks.checkState(!providerBuilder.built);
        StationNotificationProvider provider = new StationNotificationProvider(providerBuilder);
        providerBuilder.built = true;
        provider.smallIconId = R.drawable.ic_notification;
        HandlerUtils.postOrRun(Y, new DispatchTask7(24, this, provider));
        // Must precede publishing instance and every dereference of player below.
        this.player = new PlayerBuilder(this).build();
        instance = this;
        ExoPlayerHandle audioPlayer = this.player;
        if (audioPlayer == null) {
            Intrinsics.throwUninitialized("player");
            throw null;
        }
        // Audio focus is requested and abandoned by this service itself in startPlayback and
        // releaseAudioFocus.
        audioPlayer.setAudioAttributes(new AudioAttributesConfig(2, 0, 1, 1, 0, false, true), false);
        ExoPlayerHandle listenedPlayer = this.player;
        if (listenedPlayer == null) {
            Intrinsics.throwUninitialized("player");
            throw null;
        }
        PlaybackListener playbackListener = new PlaybackListener(this);
        listenedPlayer.listeners.add(playbackListener);
        // Playback starts before the session exists; startRunnable is posted to run only after
        // onCreate returns.
        startPlayback();
        playerHandler.post(startRunnable);
        PendingIntent activityIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, MainActivity.class).setFlags(335544320), 201326592);
        ExoPlayerHandle sessionPlayer = this.player;
        if (sessionPlayer == null) {
            Intrinsics.throwUninitialized("player");
            throw null;
        }
        LiveMediaBrowserTree sessionCallback = callback;
        Bundle bundle = new Bundle();
        Bundle bundle1 = new Bundle();
        RenderConfig empty = RenderConfig.EMPTY;
        int sdk = Build.VERSION.SDK_INT;
        // On API 31+ this throws unless the PendingIntent targets an activity.
        if (sdk >= 31) {
            StateChecks.checkArgument(activityIntent.isActivity());
        }
        Object layoutValue = customLayout.getValue();
        // The lazy layout value must be an ImmutableList2, or this cast throws.
        ImmutableList2 layout = ImmutableList2.copyOf((ImmutableList2) layoutValue);
        int defaultSize = (Integer) SessionParams.SIZE.get();
        // Below API 27 the bitmap size is at least 320 dp in pixels, e.g. max(default, 640) at
        // density 2.0; from 27 on the default is used as is.
        int bitmapSize = sdk < 27
                ? Math.max(defaultSize, (int) TypedValue.applyDimension(1, MINI_SMALL_WINDOW_WIDTH_DP,
                getResources().getDisplayMetrics()))
                : defaultSize;
        ParseResult loaderOptions = new ParseResult(this);
        loaderOptions.width = bitmapSize;
        loaderOptions.enabled = true;
        RenderOptions renderOptions = new RenderOptions(loaderOptions);
        CachingBitmapLoader bitmapLoader = new CachingBitmapLoader(16, renderOptions);
        session = new MediaSession2(this, sessionPlayer, activityIntent, layout, empty, empty, sessionCallback, bundle,
                bundle1, bitmapLoader);
        // Each creation cancels the notification with id 7401 and no tag.
        new NotificationHelper(this).notificationManager.cancel(null, 7401);
    }

    @Override
    public final void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        // Focus is released before the player and session are torn down.
        releaseAudioFocus();
        synchronized (X) {
            p0 = null;
        }
        // Pending runnables are removed so they cannot run against a released player.
        mainHandler.removeCallbacks(pollRunnable);
        playerHandler.removeCallbacks(startRunnable);
        MediaSession2 session = this.session;
        if (session != null) {
            // The player is released outside the try, so a failure here propagates. Failures in
            // the registry removal and impl release are swallowed, and session is nulled
            // regardless.
            session.getPlayer().release();
            try {
                synchronized (MediaSession2.lock) {
                    MediaSession2.sessionsById.remove(session.impl.id);
                }
                session.impl.release();
            } catch (Exception e) {
                // release failures are ignored
            }
            this.session = null;
        }
        // The superclass is torn down last, after this service's own cleanup.
        super.onDestroy();
    }

    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        // The service keeps running after its task is removed only while the player is playing.
        ExoPlayerHandle taskPlayer = this.player;
        if (taskPlayer == null) {
            Intrinsics.throwUninitialized("player");
            throw null;
        }
        if (!taskPlayer.isPlaying()) {
            stopSelf();
        }
        super.onTaskRemoved(rootIntent);
    }

    /**
     * Releases focus and cancels polling before touching the player; paused is set even if the
     * player is uninitialized and this then throws.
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
        // A player in state 1 that is not set to play needs no stop call, so only j(2) runs.
        if (statePlayer.getPlaybackState() == 1) {
            ExoPlayerHandle idlePlayer = this.player;
            if (idlePlayer == null) {
                Intrinsics.throwUninitialized("player");
                throw null;
            }
            if (!idlePlayer.getPlayWhenReady()) {
                j(2);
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
        stopPlayer.stop();
        j(2);
    }
}
