package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A started video recording. close() stops it; the recorder then finalizes the file and reports
 * the finalize event to the recording's consumer.
 */
public final class RecordingHandle {
    public final AtomicBoolean closed = new AtomicBoolean(false);
    public final VideoRecorder recorder;
    public final OutputOptionsHolder outputOptions;
    /** The recorder's record of this recording. */
    public final Presenter record;

    public RecordingHandle(VideoRecorder recorder, OutputOptionsHolder outputOptions, Presenter record) {
        this.recorder = recorder;
        this.outputOptions = outputOptions;
        this.record = record;
    }

    /** Stops the recording; later calls do nothing. */
    public void close() {
        if (this.closed.getAndSet(true)) {
            return;
        }
        this.recorder.stop(this);
    }
}
