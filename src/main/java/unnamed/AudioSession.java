package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import androidx.media3.common.Player;
import androidx.media3.common.util.BitmapLoader;
import androidx.media3.session.MediaController;
import androidx.media3.session.SessionToken;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;

/**
 * The app's connection to the live audio service's media session: a MediaController once
 * connected. Player changes are passed on to LiveAudioHolder's listeners.
 */
public final class AudioSession {
    public final Context context;
    public final SessionToken token;
    public final Bundle connectionHints;
    public final Object listener;
    public final Looper looper;
    /** Completes with this session once connected, or with the connection's failure. */
    public final SettableFuture future;
    public final BitmapLoader bitmapLoader;
    /** The connected controller, or null before connecting or after release. */
    public MediaController controller;

    public AudioSession(Context context, SessionToken token, Bundle connectionHints, Object listener, Looper looper,
            SettableFuture future, BitmapLoader bitmapLoader) {
        this.context = context;
        this.token = token;
        this.connectionHints = connectionHints;
        this.listener = listener;
        this.looper = looper;
        this.future = future;
        this.bitmapLoader = bitmapLoader;
    }

    /** Connects to the session on the session's looper; the future completes when done. */
    @SuppressWarnings("unchecked")
    public final void connect() {
        MediaController.Builder builder = new MediaController.Builder(context, token)
                .setConnectionHints(connectionHints)
                .setApplicationLooper(looper);
        if (listener instanceof MediaController.Listener) {
            builder.setListener((MediaController.Listener) listener);
        }
        if (bitmapLoader != null) {
            builder.setBitmapLoader(bitmapLoader);
        }
        ListenableFuture<MediaController> pending = builder.buildAsync();
        pending.addListener(() -> {
            try {
                controller = pending.get();
                controller.addListener(new Player.Listener() {
                    @Override
                    public void onEvents(Player player, Player.Events events) {
                        LiveAudioHolder.dispatchState();
                    }
                });
                future.set(this);
            } catch (Exception e) {
                future.setException(e.getCause() != null ? e.getCause() : e);
            }
        }, MoreExecutors.directExecutor());
    }

    public final boolean isPlaying() {
        return controller != null && controller.isPlaying();
    }

    /** Player.STATE_* of the live stream; idle before connecting. */
    public final int getPlaybackState() {
        return controller != null ? controller.getPlaybackState() : Player.STATE_IDLE;
    }

    /** Starts the live stream (preparing it first when idle). */
    public final void play() {
        if (controller == null) {
            return;
        }
        if (controller.getPlaybackState() == Player.STATE_IDLE) {
            controller.prepare();
        }
        controller.play();
    }

    public final void pause() {
        if (controller != null) {
            controller.pause();
        }
    }
}
