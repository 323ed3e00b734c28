package unnamed;

import java.util.concurrent.Executor;

/**
 * A frame segmenter: it runs on its model source and executor, and as a lifecycle watcher
 * (Session) it is released with its owner.
 */
public final class SegmenterSession implements Session {
    public final SessionSource source;
    public final Executor executor;
    /** True once released; a released segmenter takes no more work. */
    public volatile boolean released;

    public SegmenterSession(SessionSource source, Executor executor) {
        this.source = source;
        this.executor = executor;
    }

    @Override
    public void release() {
        released = true;
    }

    /**
     * Separates the subject from the background on this segmenter's executor; the result would be
     * an alpha mask of the frame's size. The model source holds no model, so the task fails, as
     * it does once the segmenter is released.
     */
    public PendingTask process(FrameInput frame) {
        PendingTask task = new PendingTask(() -> {
            throw new IllegalStateException(released ? "Segmenter released" : "No segmentation model for a " + frame.width + "x" + frame.height + " frame");
        });
        this.executor.execute(task);
        return task;
    }
}
