package unnamed;

import java.util.concurrent.Executor;

/**
 * Something that watches a lifecycle; SessionHandler.start adds it and stop removes it. A frame
 * segmenter is one: it runs on its model source and executor until released.
 */
public class Session {
    public final SessionSource source;
    public final Executor executor;
    /** True once released; a released session takes no more work. */
    public volatile boolean released;

    public Session(SessionSource source, Executor executor) {
        this.source = source;
        this.executor = executor;
    }

    /** Ends the session and frees what it holds. */
    public void release() {
        released = true;
    }
}
