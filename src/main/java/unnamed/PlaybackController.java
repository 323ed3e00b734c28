package unnamed;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

/**
 * Plays one clip's source sound for the clip audio panel: starts at a source time, pauses and
 * resumes, loops the clip's source range when looping is on, and follows the volume envelope.
 * Positions are microseconds of source time.
 */
public final class PlaybackController {
    public final TimelineEditorActivity activity;
    /** Told the source position on every poll tick and seek. */
    public final TimeListener timeListener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public MediaPlayer player;
    public Clip clip;
    public boolean playing;
    public boolean paused;
    public boolean looping;
    /** Start of the played range (source time, µs). */
    public long loopStartMs;
    /** End of the played range (source time, µs). */
    public long loopEndUs;
    public float volume = 1.0f;
    public TimelineSetter volumeSetter;
    public ViewUpdater updater;
    public TimelineControlsBuilder controls;
    /** Position poll (TaskRunnable2 kind 0): loop/end check, envelope volume, time label. */
    private final TaskRunnable2 poll = new TaskRunnable2(0, this);

    /** Receives the played source position (µs). */
    public interface TimeListener {
        void onTimeUpdate(long sourceUs);
    }

    public PlaybackController(TimelineEditorActivity activity, TimeListener timeListener) {
        this.activity = activity;
        this.timeListener = timeListener;
    }

    /** Analytics role: the listeners told of a player's events (each event is given each one). */
    public final java.util.concurrent.CopyOnWriteArrayList<Object> analyticsListeners = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Analytics role: the playing state events are timed by (a PlaybackSnapshot), or null. */
    public final ValueHolder stateRef = new ValueHolder();

    /** Analytics role: a player's event sender (no clip sound of its own). */
    public PlaybackController() {
        this(null, null);
    }

    /** Analytics role: the time of an event now, at the position of playing (or 0 when nothing plays). */
    public PlaybackSnapshot stateFor(PlaybackSnapshot playing) {
        return new PlaybackSnapshot(android.os.SystemClock.elapsedRealtime(), playing != null ? playing.positionMs : 0L);
    }

    /** Analytics role: gives event (number eventId, at eventTime) to each analytics listener. */
    public void dispatch(PlaybackSnapshot eventTime, int eventId, ListenerEvent event) {
        for (Object listener : this.analyticsListeners) {
            event.dispatchResult(listener);
        }
    }

    /** Starts the clip's source sound at startUs (clamped into the clip's source range). */
    public void play(Clip clip, long startUs) {
        release();
        this.clip = clip;
        loopStartMs = clip.sourceInUs;
        loopEndUs = clip.sourceOutUs > clip.sourceInUs ? clip.sourceOutUs : Long.MAX_VALUE;
        long from = Math.max(loopStartMs, Math.min(startUs, loopEndUs));
        MediaPlayer mp = new MediaPlayer();
        try {
            String uri = clip.source.uri;
            if (uri.startsWith("/")) {
                mp.setDataSource(uri);
            } else {
                mp.setDataSource(activity, Uri.parse(uri));
            }
            mp.prepare();
        } catch (Exception e) {
            mp.release();
            refreshControls();
            return;
        }
        player = mp;
        refresh();
        mp.setOnCompletionListener(new LoopingCompletionListener(this, loopStartMs));
        CallNotificationHelper.seekToClosestFrame(mp, from / 1000);
        mp.start();
        playing = true;
        paused = false;
        handler.removeCallbacks(poll);
        handler.post(poll);
        refreshControls();
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isPrepared() {
        return player != null;
    }

    public void pause() {
        if (player != null && playing) {
            player.pause();
            playing = false;
            paused = true;
            handler.removeCallbacks(poll);
        }
        refreshControls();
    }

    public void resume() {
        if (player != null && paused) {
            player.start();
            playing = true;
            paused = false;
            handler.removeCallbacks(poll);
            handler.post(poll);
        }
        refreshControls();
    }

    /** Seeks the player to a source time; a negative time (a cancelled seek) changes nothing. */
    public void seekTo(long sourceUs) {
        if (sourceUs < 0) {
            return;
        }
        if (player != null) {
            CallNotificationHelper.seekToClosestFrame(player, sourceUs / 1000);
        }
        timeListener.onTimeUpdate(sourceUs);
    }

    /** Stops playing and releases the player (the play button's stop). */
    public void stop() {
        release();
        refreshControls();
    }

    /** The stop button: stops and returns the playhead to the start of the range. */
    public void update() {
        boolean had = player != null;
        release();
        if (had) {
            timeListener.onTimeUpdate(loopStartMs);
        }
        refreshControls();
    }

    /** Reached the end of the range with looping off. */
    public void onEnd() {
        stop();
    }

    /** Re-reads the clip's volume and envelope after an edit. */
    public void refresh() {
        if (clip == null) {
            return;
        }
        AudioSettings audio = clip.audio;
        volume = audio == null ? 1.0f : (audio.muted ? 0.0f : audio.volume);
        volumeSetter = new TimelineSetter(clip, 2);
        if (player != null) {
            float v = MathUtils2.clamp(volume, 0.0f, 1.0f);
            player.setVolume(v, v);
        }
    }

    /** The panel closed: the player goes away. */
    public void close() {
        release();
    }

    private void release() {
        handler.removeCallbacks(poll);
        MediaPlayer mp = player;
        player = null;
        playing = false;
        paused = false;
        if (mp != null) {
            try {
                mp.release();
            } catch (Throwable ignored) {
            }
        }
    }

    private void refreshControls() {
        if (controls != null) {
            controls.invoke();
        }
    }
}
