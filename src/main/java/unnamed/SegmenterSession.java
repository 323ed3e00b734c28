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
}
