package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The video recorder behind a video capture use case. One recording at a time; its state changes
 * only under {@link #lock}, and file work runs on {@link #executor}. With no camera frames to
 * encode, a recording's file holds the MP4 file-type box only; stopping finalizes the file and
 * reports the finalize event (error 0, or 1 when the file could not be written).
 */
public final class VideoRecorder {
    /** Finalize error codes. */
    public static final int ERROR_NONE = 0;
    public static final int ERROR_UNKNOWN = 1;

    public final Object lock = new Object();
    public final Executor executor;
    public RecorderState state = RecorderState.IDLE;
    public Presenter pendingRecord;
    public Presenter activeRecord;
    /** The recording the encoders now work for. */
    public Presenter currentPresenter;
    /** Set once the current recording is stopping. */
    public boolean released;
    /** Set when a resume found no video encoder. */
    public boolean pendingUpdate;
    /** Set by the newest video setup task created for this recorder. */
    public boolean isFingerprint;
    /** Video encoder. */
    public RecorderEncoder registry;
    /** Audio encoder. */
    public RecorderEncoder output;
    /** Video source state: 1 streaming, 2 active but not streaming, 3 inactive. */
    public int sourceState = 3;
    /** A video setup waiting for its retry, or null. */
    public TimedTask pendingTask;
    /** Set when the source went inactive during a recording; the encoders reset before the next start. */
    public boolean stopRequested;
    /** The timeout started when the source stopped streaming, or null. */
    public Future scheduledFuture;
    /** Delay before a failed video setup is tried again (ms). */
    public final long retryDelay = 1000L;
    /** The audio state (1-based code); 5 and 6 are failures of the encoder and of the source. */
    public int audioState;
    /** The audio failure, once there was one. */
    public Throwable failure;
    public final ScheduledExecutorService retryScheduler = Executors.newSingleThreadScheduledExecutor();

    /** The default recording spec: default video and audio, any channel count. */
    public static final RecordingSpec DEFAULT_SETUP = new RecordingSpec(VideoSpec.DEFAULT, AudioSpec.INSTANCE, -1);

    /** What this recorder records. */
    public RecordingSpec spec = DEFAULT_SETUP;

    /**
     * The default factories a recorder is built with: executors (DEFAULT_CONTEXT), video encoders
     * (SCHEDULER_CONTEXT) and audio encoders (COMPLEX_CONTEXT). Encoders are made from their config
     * by {@link VideoEncoderSession}; the factory is kept as given.
     */
    public static final ContextLoader DEFAULT_CONTEXT = new ContextLoader(40);
    public static final ContextLoader SCHEDULER_CONTEXT = new ContextLoader(41);
    public static final ContextLoader COMPLEX_CONTEXT = new ContextLoader(42);

    /** The video encoder factory (null: encoders are made from the config alone). */
    public ContextLoader loader;
    /** Runs the recorder's work one task at a time on its executor. */
    public AudioStreamListener listener;
    /** The latest surface request for the video source, or null. */
    public FrameRequest request;
    /** Whether the latest request asked for the source to be reconfigured. */
    public boolean requestFlag;
    /** The clock the video source's frame timestamps are measured on. */
    public TaskListener timebase;
    /** The current video encoder session (state 1 until a surface request configures one). */
    public VideoEncoderSession encoderSession;
    /** The media spec to record with, once set. */
    public final java.util.concurrent.atomic.AtomicReference<RecordingSpec> pendingSpec = new java.util.concurrent.atomic.AtomicReference<>();
    /** The camera's video profiles the encoder may use. */
    public java.util.List<VideoProfileInfo> profiles = new java.util.ArrayList<>();
    /** Use the full-range BT.709 data space for SDR where the codec's default data space is wrong. */
    public boolean dataSpaceFix = true;
    /** The config of the current video encoder. */
    public VideoEncoderConfig encoderConfig;

    /** The value of an observable spec; fails when it has none yet. */
    public static Object resolve(java.util.concurrent.atomic.AtomicReference observable) {
        Object value = observable.get();
        if (value == null) {
            throw new IllegalStateException("Observable has not yet been initialized with a value.");
        }
        return value;
    }

    public VideoRecorder() {
        this(Executors.newSingleThreadExecutor());
    }

    /** A recorder of the given spec; the executor and encoder factories are not used here. */
    public VideoRecorder(RecordingSpec spec, Object executorFactory, Object encoderExecutorFactory,
            Object videoEncoderFactory, Object audioEncoderFactory) {
        this(Executors.newSingleThreadExecutor());
        this.spec = spec;
        this.pendingSpec.set(spec);
        if (videoEncoderFactory instanceof ContextLoader) {
            this.loader = (ContextLoader) videoEncoderFactory;
        }
    }

    public VideoRecorder(Executor executor) {
        this.executor = executor;
        this.listener = new AudioStreamListener(executor);
        this.pendingSpec.set(spec);
        this.encoderSession = new VideoEncoderSession(null, listener, executor);
    }

    public static boolean isSameRecording(RecordingHandle recording, Presenter record) {
        return record != null && recording.record == record;
    }

    public void setState(RecorderState state) {
        synchronized (this.lock) {
            this.state = state;
        }
    }

    /** True when the current recording records audio. */
    public boolean isActive() {
        return this.output != null && this.currentPresenter != null && this.currentPresenter.audioEnabled;
    }

    /** The statistics sent with an event. */
    public BindingSource buildConfig() {
        return new BindingSource();
    }

    public RecordingHandle start(RecordingRequest request, Executor callbackExecutor, EventConsumer consumer) {
        Presenter record = new Presenter(request.outputOptions, callbackExecutor, consumer, request.audioEnabled);
        synchronized (this.lock) {
            if (this.pendingRecord != null || this.activeRecord != null) {
                throw new IllegalStateException("A recording is already in progress.");
            }
            this.activeRecord = record;
            this.currentPresenter = record;
            this.released = false;
            this.state = RecorderState.RECORDING;
            this.registry = new RecorderEncoder();
            this.registry.refresh();
            this.output = request.audioEnabled ? new RecorderEncoder() : null;
            if (this.output != null) {
                this.output.refresh();
            }
        }
        return new RecordingHandle(this, request.outputOptions, record);
    }

    /** Pauses the encoders of the given recording when it is still the current one. */
    public void onPresenterChanged(Presenter record) {
        if (this.currentPresenter != record || this.released) {
            return;
        }
        if (isActive()) {
            this.output.stop();
        }
        if (this.registry != null) {
            this.registry.stop();
        }
    }

    /** Stops the recording: finalizes its file on the executor and reports finalize. */
    public void stop(RecordingHandle recording) {
        Presenter record;
        synchronized (this.lock) {
            if (!isSameRecording(recording, this.pendingRecord) && !isSameRecording(recording, this.activeRecord)) {
                return;
            }
            record = recording.record;
            this.pendingRecord = null;
            this.activeRecord = null;
            this.released = true;
            this.state = RecorderState.IDLE;
        }
        this.executor.execute(() -> finalizeRecording(record));
    }

    /** Stops the encoders, only while they are still record's (a new recording may have started). */
    private void stopEncoders(Presenter record) {
        synchronized (this.lock) {
            if (this.currentPresenter == record) {
                if (this.registry != null) {
                    this.registry.stop();
                }
                if (this.output != null) {
                    this.output.stop();
                }
            }
        }
    }

    public void finalizeRecording(Presenter record) {
        stopEncoders(record);
        int error = writeFile(record.file) ? ERROR_NONE : ERROR_UNKNOWN;
        synchronized (this.lock) {
            if (this.currentPresenter == record) {
                this.currentPresenter = null;
            }
        }
        record.apply(new IndexedBinding(record.state, buildConfig(), error), true);
    }

    /** Writes an MP4 file-type box (isom, mp42); false when the file can't be written. */
    public static boolean writeFile(File file) {
        byte[] box = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
                'i', 's', 'o', 'm', 'm', 'p', '4', '2'};
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(box);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The audio source's latest level (0 to 1), for a level meter. */
    public volatile double currentLevel;

    /** Whether the audio source gives only silence (e.g. another app holds the microphone). */
    public boolean audioSilenced;

    /**
     * Tells the recording in progress how it stands now (its audio silenced or not); with
     * inProgressOnly a recording that is only pending hears nothing.
     */
    public void updateState(boolean inProgressOnly) {
        Presenter record;
        boolean silenced;
        synchronized (this.lock) {
            record = this.activeRecord != null || inProgressOnly ? this.activeRecord : this.pendingRecord;
            silenced = this.audioSilenced;
        }
        if (record != null) {
            record.apply(new RecordingStatus(record.state, buildConfig(), silenced), false);
        }
    }

    /** Sets the audio state code. */
    public void setState(int audioState) {
        synchronized (this.lock) {
            this.audioState = audioState;
        }
    }

    /** The audio state changed; after a failure the audio encoder of the recording stops. */
    public void notifyChanged(boolean audioFailed) {
        if (audioFailed && this.output != null) {
            this.output.stop();
        }
    }

    /** Where retries of the video setup are scheduled. */
    public ScheduledExecutorService getScheduler() {
        return this.retryScheduler;
    }

    /** The encoder's source has stopped: the encoder stops too. */
    public static void release(RecorderEncoder encoder) {
        encoder.stop();
    }

    /** The video source went inactive with no recording surface: the recorder resets to idle. */
    public void onSourceInactive(boolean recordingFailed) {
        Presenter record;
        synchronized (this.lock) {
            record = this.activeRecord != null ? this.activeRecord : this.pendingRecord;
            this.pendingRecord = null;
            this.activeRecord = null;
            this.released = true;
            this.state = RecorderState.IDLE;
        }
        if (record != null) {
            Presenter ended = record;
            this.executor.execute(() -> finish(ended, ERROR_UNKNOWN, null));
        }
    }

    /** Ends the recording with the given error: its file is finalized and the error reported. */
    public void finish(Presenter record, int error, Throwable cause) {
        stopEncoders(record);
        writeFile(record.file);
        synchronized (this.lock) {
            if (this.currentPresenter == record) {
                this.currentPresenter = null;
            }
            if (this.activeRecord == record) {
                this.activeRecord = null;
                this.state = RecorderState.IDLE;
            }
        }
        record.apply(new IndexedBinding(record.state, buildConfig(), error), true);
    }

    /**
     * Configures the video source for request, with frame times on timebase: the source becomes
     * active (state 2, not streaming until frames arrive) and the request is served. A request
     * already served is left alone unless force.
     */
    public void attach(FrameRequest request, TaskListener timebase, boolean force) {
        synchronized (this.lock) {
            if (!force && request.future.isDone()) {
                return;
            }
            this.timebase = timebase;
            this.sourceState = 2;
        }
        request.future.complete(true);
    }
}
