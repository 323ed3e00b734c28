/*
 * Handles clicks on a voice mini player: id 0 toggles play and pause on the AudioPlayerController
 * player, any other id releases it, and both refresh the view afterwards. The player, handler,
 * progress ticker and focus controller are static fields of AudioPlayerController shared by every
 * listener.
 */
package unnamed;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import com.dranotix.dranotix.chat.VoiceMiniPlayerView;

public final class VoicePlayerClickListener implements View.OnClickListener {
    public final int id;
    public final VoiceMiniPlayerView view;

    public VoicePlayerClickListener(VoiceMiniPlayerView voiceMiniPlayerView, int i) {
        this.id = i;
        this.view = voiceMiniPlayerView;
    }

    @Override
    public final void onClick(View v) {
        switch (this.id) {
            case 0:
                VoiceMiniPlayerView playerView = this.view;

                Runnable progressTicker = AudioPlayerController.progressTicker;
                Handler handler = AudioPlayerController.handler;
                MediaPlayer player = AudioPlayerController.player;
                if (player != null) {
                    boolean zPlaying = false;
                    // Errors from the player are swallowed, so a failing isPlaying counts as not
                    // playing and leads to the start branch.
                    try {
                        zPlaying = player.isPlaying();
                    } catch (Throwable ignored) {
                    }
                    // Pausing stops the progress ticker and gives up audio focus; starting
                    // requests focus first and then posts the ticker.
                    if (zPlaying) {
                        try {
                            player.pause();
                        } catch (Throwable ignored) {
                        }
                        handler.removeCallbacks(progressTicker);
                        FileCacheStore controller = AudioPlayerController.controller;
                        if (controller != null) {
                            controller.abandonAudioFocus();
                        }
                    } else {
                        FileCacheStore controller2 = AudioPlayerController.controller;
                        if (controller2 != null) {
                            controller2.requestAudioFocus();
                        }
                        try {
                            player.start();
                        } catch (Throwable ignored) {
                        }
                        handler.post(progressTicker);
                    }
                    AudioPlayerController.notifyCompletion();
                }
                // The view refreshes even when no player exists.
                playerView.updateView();
                break;
            default:
                VoiceMiniPlayerView releasedView = this.view;

                // Release runs before the refresh so the view sees the released state.
                AudioPlayerController.release();
                releasedView.updateView();
                break;
        }
    }
}
