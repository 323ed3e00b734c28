package unnamed;

import java.util.concurrent.Executor;

/**
 * A waveform segmenter: the model source it runs on, where its executor comes from and the options
 * it was made with.
 */
public final class ProbeSession {
    public final ProbeSource source;
    public final Action2 executorSource;
    public final SegmentHolder options;

    public ProbeSession(ProbeSource source, Action2 executorSource, SegmentHolder options) {
        this.source = source;
        this.executorSource = executorSource;
        this.options = options;
    }

    /**
     * Finds the faces in the frame on the executor this session was made with; the task's result
     * is the list of DetectedFace.
     */
    public PendingTask process(FrameInput frame) {
        PendingTask task = new PendingTask(() -> TaskWaiter.await(new FaceDetectorClient().process(DetectorImage.fromBitmap(frame.bitmap))));
        ((Executor) this.executorSource.invoke()).execute(task);
        return task;
    }
}
