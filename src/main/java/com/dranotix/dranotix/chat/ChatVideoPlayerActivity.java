/*
 * Plays the video named by the "video_url" extra full screen, with a buffering spinner, a
 * play/pause label and an error view. onCreate wires the views first, then builds an ExoPlayer
 * that renders into the TextureView only when the extra is non-blank. The player's listener keeps
 * the spinner, the label and the error view in step with playback. onStop pauses and onDestroy
 * releases the player; both check for null because the error path never builds one.
 */
package com.dranotix.dranotix.chat;

import android.net.Uri;
import android.os.Bundle;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.dranotix.meetup.R;

import unnamed.AppBackend;
import unnamed.ClickHandler2;
import unnamed.ScopedInsetsHandler;

/**
 * Plays a chat message's video full screen. The intent carries the video as "video_url": a
 * backend URL (absolute, or a path on the backend) or a local content/file URI of a picked video.
 */
public final class ChatVideoPlayerActivity extends AppCompatActivity {
    /** Read by inset and click helpers; carries no state. */
    public static final int CONSTANT_VALUE = 0;
    public static final int DEFAULT_VALUE = 0;

    public ExoPlayer player;
    public TextureView surface;
    public View buffering;
    public TextView playPause;
    public TextView errorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_video_player);
        surface = findViewById(R.id.videoSurface);
        buffering = findViewById(R.id.videoBuffering);
        playPause = findViewById(R.id.videoPlayPause);
        errorView = findViewById(R.id.videoError);
        findViewById(R.id.closeButton).setOnClickListener(new ClickHandler2(4, this));
        int top = ((ViewGroup.MarginLayoutParams) findViewById(R.id.closeButton).getLayoutParams()).topMargin;
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.videoRoot), new ScopedInsetsHandler(this, top, 3));

        String url = getIntent().getStringExtra("video_url");
        // A blank extra leaves player null and playPause without a listener, so only the lifecycle
        // null checks ever touch the player afterwards.
        if (url == null || url.trim().isEmpty()) {
            showError();
            return;
        }
        player = new ExoPlayer.Builder(this).build();
        player.setVideoTextureView(surface);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlayerError(PlaybackException error) {
                showError();
            }

            @Override
            public void onPlaybackStateChanged(int state) {
                // The spinner shows only while buffering; ready, ended and idle all hide it.
                buffering.setVisibility(state == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                playPause.setText(isPlaying ? "Pause" : "Play");
            }
        });
        playPause.setOnClickListener(v -> {
            // At the end play-when-ready is still true, so toggling would only pause; seeking to 0
            // restarts instead.
            if (player.getPlaybackState() == Player.STATE_ENDED) {
                player.seekTo(0);
                player.setPlayWhenReady(true);
            } else {
                player.setPlayWhenReady(!player.getPlayWhenReady());
            }
            // Set at once, because onIsPlayingChanged fires only once playback really starts or
            // stops, which can come after buffering.
            playPause.setText(player.getPlayWhenReady() ? "Pause" : "Play");
        });
        // Item, then prepare, then play-when-ready: playback starts by itself as soon as enough is
        // buffered.
        player.setMediaItem(MediaItem.fromUri(resolve(url)));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    /** A path on the backend becomes a full URL; URLs and local URIs stay as they are. */
    public static Uri resolve(String url) {
        // "/media/clip.mp4" becomes AppBackend.url() + "/media/clip.mp4"; an absolute URL or a
        // content/file URI is parsed unchanged.
        return Uri.parse(url.startsWith("/") ? AppBackend.url() + url : url);
    }

    /**
     * Reached from onCreate on a blank extra and from onPlayerError, which can come after playback
     * has begun.
     */
    public void showError() {
        errorView.setVisibility(View.VISIBLE);
        surface.setVisibility(View.GONE);
        playPause.setVisibility(View.GONE);
        buffering.setVisibility(View.GONE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            player.release();
            // Nulling lets the null checks treat the released player as gone.
            player = null;
        }
        super.onDestroy();
    }
}
