package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/** A recording set up but not started: the recorder, where it saves and whether audio is on. */
public final class RecordingRequest {
    public final Context context;
    public final VideoRecorder recorder;
    public final OutputOptionsHolder outputOptions;
    public boolean audioEnabled;

    public RecordingRequest(Context context, VideoRecorder recorder, OutputOptionsHolder outputOptions) {
        this.context = context;
        this.recorder = recorder;
        this.outputOptions = outputOptions;
    }

    /** Records audio too; callers check the RECORD_AUDIO permission first. */
    public static void enableAudio(RecordingRequest request) {
        request.audioEnabled = true;
    }

    /** Starts recording; events go to the consumer on the given executor. */
    public RecordingHandle start(Executor executor, EventConsumer consumer) {
        return this.recorder.start(this, executor, consumer);
    }
}
