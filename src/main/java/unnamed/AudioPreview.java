package unnamed;

import android.media.MediaPlayer;
import android.net.Uri;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.ArrayList;

/**
 * Plays the editor's audio clips (music, sound effects, voice) next to the picture preview: one
 * MediaPlayer a clip with a source, started and stopped with the preview and kept at the playhead.
 */
public final class AudioPreview {
    /** A prepared player and the clip it plays. */
    private static final class Voice {
        final Clip clip;
        final MediaPlayer player;

        Voice(Clip clip, MediaPlayer player) {
            this.clip = clip;
            this.player = player;
        }
    }

    public final TimelineEditorActivity activity;
    /**
     * Upload role: the context (first), the event store's clean-up step (third, a Runnable),
     * the work scheduler (fourth, a RequestMetadataBuilder) and the store's guard (sixth, a
     * Dispatcher).
     */
    public Object first;
    public Object third;
    public Object fourth;
    public Object sixth;
    /** Upload role: the attempt last sent for each transport context. */
    public final java.util.Map<EventBuilder, Integer> sentAttempts = new java.util.HashMap<>();
    /** Upload role: the event store (a LogStore) whose dropped-event counts it resets. */
    public Object store;

    public AudioPreview(android.content.Context context, Runnable cleanUp, RequestMetadataBuilder scheduler, Dispatcher guard) {
        this.activity = null;
        this.first = context;
        this.third = cleanUp;
        this.fourth = scheduler;
        this.sixth = guard;
    }

    /** Upload role: sends context's stored events now as attempt attemptNumber. */
    public void dispatch(EventBuilder context, int attemptNumber) {
        RequestMetadataBuilder scheduler = (RequestMetadataBuilder) fourth;
        synchronized (scheduler) {
            scheduler.scheduled.remove(context);
        }
        sentAttempts.put(context, attemptNumber);
    }
    private final ArrayList<Voice> voices = new ArrayList<>();
    private long positionUs;
    private boolean playing;

    public AudioPreview(TimelineEditorActivity activity) {
        this.activity = activity;
    }

    /** Builds the players again from the project's audio clips, keeping the position. */
    public void reload() {
        boolean wasPlaying = this.playing;
        reset();
        Project project = this.activity.project;
        if (project == null) {
            return;
        }
        for (Track track : project.tracks) {
            if (!TrackType.AUDIO_TYPES.contains(track.type) || track.muted) {
                continue;
            }
            for (Clip clip : track.clips) {
                if (clip.kind != ElementType.AUDIO || clip.source == null || clip.audio.muted) {
                    continue;
                }
                MediaPlayer player = new MediaPlayer();
                try {
                    player.setDataSource(this.activity, Uri.parse(clip.source.uri));
                    player.prepare();
                    player.setVolume(clip.audio.volume, clip.audio.volume);
                    this.voices.add(new Voice(clip, player));
                } catch (Exception e) {
                    // A source that can't be opened stays silent in the preview.
                    player.release();
                }
            }
        }
        setPosition(this.positionUs, wasPlaying);
    }

    /** Same as reload: the clips or their sound changed. */
    public void refresh() {
        reload();
    }

    /** Moves every clip to the timeline position us; when play, the clips under it sound. */
    public void setPosition(long us, boolean play) {
        this.positionUs = us;
        this.playing = play;
        for (Voice v : this.voices) {
            Clip clip = v.clip;
            boolean inside = us >= clip.startUs && us < clip.endUs;
            if (inside) {
                long sourceMs = (clip.sourceInUs + (long) ((us - clip.startUs) * clip.speed)) / 1000L;
                v.player.seekTo((int) sourceMs);
                if (play && !v.player.isPlaying()) {
                    v.player.start();
                } else if (!play && v.player.isPlaying()) {
                    v.player.pause();
                }
            } else if (v.player.isPlaying()) {
                v.player.pause();
            }
        }
    }

    /** Silences every clip and keeps the players. */
    public void stop() {
        this.playing = false;
        for (Voice v : this.voices) {
            if (v.player.isPlaying()) {
                v.player.pause();
            }
        }
    }

    /** Releases every player. */
    public void reset() {
        stop();
        for (Voice v : this.voices) {
            v.player.release();
        }
        this.voices.clear();
    }
}
