/*
 * Manages one app-wide MediaPlayer through static fields. play either builds and asynchronously
 * prepares a fresh player for a new id, or toggles pause and resume for the id already loaded.
 * release stops and frees the player, gives up audio focus through the lazily created
 * FileCacheStore, removes the progress ticker from the main-thread handler and clears the id,
 * title and callback. notifyCompletion runs completionCallback after the toggle in play and at the
 * end of release, so observers can refresh.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

public final class AudioPlayerController {
  public static MediaPlayer player;
  public static Long currentId;
  public static String currentTitle;
  public static ErrorCallback currentCallback;
  /**
   * Created on the first play and reused afterwards; its requestAudioFocus and abandonAudioFocus
   * calls bracket playback.
   */
  public static FileCacheStore controller;
  public static final Handler handler = new Handler(Looper.getMainLooper());
  public static Action2 completionCallback;
  public static final AudioPlayerController INSTANCE = new AudioPlayerController();
  /**
   * Posted to the handler on resume and removed on pause and on release.
   */
  public static final TimeoutTask progressTicker = new TimeoutTask(4);

  public static void notifyCompletion() {
    Action2 completionCallback = AudioPlayerController.completionCallback;
    if(completionCallback != null) {
      completionCallback.invoke();
    }
  }

  public final void play(Context context, String url, long id, String title, ErrorCallback callback, ResultCallback9 onComplete) {
    FileCacheStore controller = AudioPlayerController.controller;
    if(controller == null) {
      controller = new FileCacheStore(context, new VoiceFocusListener());
      AudioPlayerController.controller = controller;
    }

    MediaPlayer player = AudioPlayerController.player;
    Long currentId = AudioPlayerController.currentId;
    // Starts fresh when nothing is loaded, the id differs, or no player exists; only a repeat call
    // for the loaded id toggles.
    if(currentId == null || currentId.longValue() != id || player == null) {
      // Frees any previous player first; release also nulls currentCallback and the other fields,
      // so they must be assigned after it.
      release();
      AudioPlayerController.currentCallback = callback;
      AudioPlayerController.currentId = id;
      AudioPlayerController.currentTitle = title;
      MediaPlayer newPlayer = new MediaPlayer();
      AudioPlayerController.player = newPlayer;
      Object outcome;
      try {
        newPlayer.setAudioAttributes(AudioAttributesSpec.audioAttributes);
        newPlayer.setDataSource(url);
        newPlayer.setOnCompletionListener(new PlaybackCompletionListener(controller, this, onComplete));
        newPlayer.setOnPreparedListener(new MediaPreparedListener(controller, this));
        // Nothing starts here; MediaPreparedListener handles the player once preparation finishes.
        newPlayer.prepareAsync();
        outcome = KotlinUnit.INSTANCE;
      }
      catch(Throwable error) {
        outcome = new Failure(error);
      }

      // A setup failure, such as setDataSource rejecting the URL, discards the half-built player
      // and clears the id, so the next call starts over.
      if(outcome instanceof Failure) {
        release();
      }
      // This branch never calls notifyCompletion directly; the release call above has already
      // fired it.
      return;
    }

    Object playing;
    try {
      playing = player.isPlaying();
    }
    catch(Throwable error) {
      playing = new Failure(error);
    }

    // If isPlaying throws, the player is treated as not playing, so the else branch tries to start
    // it.
    boolean isPlaying = (Boolean) (playing instanceof Failure ? Boolean.FALSE : playing);
    TimeoutTask ticker = AudioPlayerController.progressTicker;
    Handler handler = AudioPlayerController.handler;
    if(isPlaying) {
      try {
        player.pause();
      }
      catch(Throwable ignored) {
      }

      handler.removeCallbacks(ticker);
      controller.abandonAudioFocus();
    }
    else {
      // Focus is requested before start, and errors from start are swallowed, so the ticker is
      // posted even when start failed.
      controller.requestAudioFocus();
      try {
        player.start();
      }
      catch(Throwable ignored) {
      }

      handler.post(ticker);
    }

    AudioPlayerController.notifyCompletion();
  }

  /**
   * True only when the id matches the loaded one and the player is playing, so a paused current
   * item gives false.
   */
  public static boolean isPlayingId(long id) {
    Long currentId = AudioPlayerController.currentId;
    if(currentId != null && currentId.longValue() == id) {
      MediaPlayer player = AudioPlayerController.player;
      if(player != null && player.isPlaying()) {
        return true;
      }
    }

    return false;
  }

  public static void release() {
    AudioPlayerController.handler.removeCallbacks(AudioPlayerController.progressTicker);
    FileCacheStore controller = AudioPlayerController.controller;
    if(controller != null) {
      controller.abandonAudioFocus();
    }

    // stop and release are guarded separately, so a failing stop still lets release free the
    // player.
    try {
      MediaPlayer player = AudioPlayerController.player;
      if(player != null) {
        player.stop();
      }
    }
    catch(Throwable unused) {
    }

    try {
      MediaPlayer player = AudioPlayerController.player;
      if(player != null) {
        player.release();
      }
    }
    catch(Throwable unused) {
    }

    AudioPlayerController.player = null;
    AudioPlayerController.currentId = null;
    AudioPlayerController.currentTitle = null;
    AudioPlayerController.currentCallback = null;
    AudioPlayerController.notifyCompletion();
  }
}
