package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The video recorder behind a video capture use case. One recording at a time; its state changes
 * only under {@link #lock}, and file work runs on {@link #executor}. With no camera frames to
 * encode, a recording's file holds the MP4 file-type box only; stopping finalizes the file and
 * reports the finalize event (error 0, or 1 when the file could not be written).
 */
public final class Scheduler2 {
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
    public Registry2 registry;
    /** Audio encoder. */
    public Registry2 output;

    public Scheduler2() {
        this(Executors.newSingleThreadExecutor());
    }

    public Scheduler2(Executor executor) {
        this.executor = executor;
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
            this.registry = new Registry2();
            this.registry.refresh();
            this.output = request.audioEnabled ? new Registry2() : null;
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

    public void finalizeRecording(Presenter record) {
        if (this.registry != null) {
            this.registry.stop();
        }
        if (this.output != null) {
            this.output.stop();
        }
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
}
