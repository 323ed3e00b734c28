package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The audio source of a video recording: the microphone stream it reads, its state (1
 * configured, 2 started, 3 released), the mute flags and where it sends its buffers (callback).
 */
public final class AudioRecordingConfig {
    public static final int CONFIGURED = 1;
    public static final int STARTED = 2;
    public static final int RELEASED = 3;

    /** The release flag of the source. */
    public static final class Lifecycle {
        public final AtomicBoolean released = new AtomicBoolean(false);
    }

    public final AudioStreamHolder stream;
    /** The source's own executor; its state changes run there one at a time. */
    public final Executor executor;
    /** A buffer request not yet answered, or null. */
    public final AtomicReference<Object> pendingCallback = new AtomicReference<>();
    /** Set once a silenced microphone was reported for the current start. */
    public final AtomicBoolean silenceReported = new AtomicBoolean(false);
    public final Lifecycle lifecycle = new Lifecycle();
    public int state = CONFIGURED;
    /** Set when the silenced recording should stop rather than wait. */
    public boolean stopRequested;
    /** Whether the microphone is silenced; applied while started. */
    public boolean muted;
    /** The last measured audio level (0..1). */
    public double audioLevel;
    public Executor callbackExecutor;
    /** Where buffers and events go: a buffer provider or the recorder's callbacks. */
    public Object callback;
    /** Whether the stream is read now. */
    public boolean capturing;

    public AudioRecordingConfig(AudioStreamHolder stream) {
        this.stream = stream;
        this.executor = stream.executor;
    }

    /** Reads the stream while started with somewhere to send buffers; else stops reading. */
    public void refresh() {
        if (this.state == STARTED && this.callback != null) {
            resume();
        } else {
            stopCapture();
        }
    }

    /** The mute flag changed while started: it applies at once. */
    public void notifyMuteChanged() {
        applyMuted();
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setCallback(Object callback) {
        this.callback = callback;
    }

    /** Starts reading the stream again. */
    public void resume() {
        this.stream.instance.prepare();
        if (this.stream.instance.audioRecord != null && this.stream.instance.isStarted.compareAndSet(false, true)) {
            this.stream.instance.audioRecord.startRecording();
        }
        this.capturing = true;
    }

    /** Silenced audio is sent as zeros: the level drops to 0 while muted. */
    public void applyMuted() {
        if (this.muted) {
            this.audioLevel = 0.0;
        }
    }

    /** Stops reading the stream. */
    public void stopCapture() {
        this.capturing = false;
        if (this.stream.instance.audioRecord != null && this.stream.instance.isStarted.compareAndSet(true, false)) {
            this.stream.instance.audioRecord.stop();
        }
    }

    /** Stops reading and lets the AudioRecord go. */
    public void stopInternal() {
        stopCapture();
        if (this.stream.instance.audioRecord != null) {
            this.stream.instance.audioRecord.release();
            this.stream.instance.audioRecord = null;
        }
    }
}
