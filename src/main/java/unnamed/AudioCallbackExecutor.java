package unnamed;

import android.media.MediaCodec;
import android.util.Log;
import android.widget.Toast;

import com.dranotix.dranotix.status.StatusComposerActivity;

import java.io.File;

import com.google.common.util.concurrent.FutureCallback;

/**
 * A recorder callback picked by kind.
 *
 * <p>Kind 9: the outcome of a video encoder setup ({@link #task} is the setup's TimedTask,
 * {@link #session} the VideoEncoderSession). A codec becomes the recorder's video encoder if the
 * session is still the current one; a failure is retried (DispatchTask9 kind 24 schedules it) up
 * to {@link #MAX_RETRIES} times, then ends the active recording with the error.
 *
 * <p>Kind 18: a status video export's callback; {@link #activity} is the composer screen and
 * {@link #caption} the caption to send with the video. Kind 14 listens to a post card's image.
 *
 * <p>Kind 0: a recorder's audio source callback; the audio level goes to {@link #levelTarget},
 * silence changes to {@link #scheduler} and source errors to {@link #errorSink}.
 */
public final class AudioCallbackExecutor implements FutureCallback, RenderHost {
    public static final int MAX_RETRIES = 3;

    public final int kind;
    public final Object task;
    public final Object session;
    public final boolean flag;
    public final Object activity;
    public final Object caption;
    public Object levelTarget;
    public Object scheduler;
    public Object errorSink;

    /** Kind 0: the audio source callback of scheduler (a VideoRecorder); errors go to errorSink. */
    public AudioCallbackExecutor(VideoRecorder scheduler, Object errorSink) {
        this(0, scheduler, errorSink);
        this.levelTarget = scheduler;
        this.scheduler = scheduler;
        this.errorSink = errorSink;
    }

    /** Kind 30: adapter of a started codec (task); the codec joins extras (session) if given. */
    public AudioCallbackExecutor(MediaCodec codec, CodecExtras extras) {
        this(30, codec, extras);
        if (extras != null) {
            extras.add(codec);
        }
    }

    /** Kind 30: the output buffer at index goes back to the codec unrendered. */
    @Override
    public void release(int index) {
        ((MediaCodec) task).releaseOutputBuffer(index, false);
    }

    /** Kind 30: the output buffer at index goes to the codec's surface, shown at releaseTimeNs. */
    @Override
    public void render(int index, long releaseTimeNs) {
        ((MediaCodec) task).releaseOutputBuffer(index, releaseTimeNs);
    }

    public AudioCallbackExecutor(Object task, Object session, boolean flag, int kind) {
        this.kind = kind;
        this.task = task;
        this.session = session;
        this.flag = flag;
        this.activity = null;
        this.caption = null;
    }

    public AudioCallbackExecutor(int kind, Object first, Object second) {
        this.kind = kind;
        this.task = first;
        this.session = second;
        this.flag = false;
        this.activity = first;
        this.caption = second;
    }

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 18: {
                // The prepared video is uploaded with the caption and the picked music.
                StatusComposerActivity composer = (StatusComposerActivity) activity;
                if (!composer.isFinishing()) {
                    composer.sendMedia((File) result, "video/mp4", (String) caption, "video", composer.musicFile,
                            composer.musicTitle, composer.musicDurationMs);
                }
                return;
            }
            case 9: {
                if (result == null) {
                    return;
                }
                TimedTask owner = (TimedTask) task;
                VideoRecorder scheduler = owner.scheduler;
                // A newer setup replaced this session: its encoder is not used.
                if (scheduler.encoderSession != session) {
                    return;
                }
                if (scheduler.pendingTask == owner) {
                    scheduler.pendingTask = null;
                }
                if (scheduler.registry == null) {
                    scheduler.registry = new RecorderEncoder();
                }
                scheduler.registry.mediaCodec = (MediaCodec) result;
                scheduler.registry.backend = ((VideoEncoderSession) session).activeSurface;
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onFailure(Throwable error) {
        switch (kind) {
            case 18: {
                StatusComposerActivity composer = (StatusComposerActivity) activity;
                if (!composer.isFinishing()) {
                    composer.setBusy(false);
                    Toast.makeText(composer, "Couldn't prepare that video \u2014 try a shorter clip or a photo.", Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 9: {
                TimedTask owner = (TimedTask) task;
                VideoRecorder scheduler = owner.scheduler;
                Log.w("Recorder", "VideoEncoder Setup error: " + error, error);
                if (owner.attempts < MAX_RETRIES) {
                    owner.attempts++;
                    scheduler.pendingTask = owner;
                    new DispatchTask9(24, this).run();
                    return;
                }
                scheduler.failure = error;
                Presenter record = scheduler.activeRecord;
                if (record != null) {
                    scheduler.finish(record, VideoRecorder.ERROR_UNKNOWN, error);
                }
                return;
            }
            default:
                return;
        }
    }
}
