package unnamed;

import java.util.concurrent.Executor;

/**
 * Processes the images of capture requests on its executor; the results are handed to their
 * requests on the main thread.
 */
public final class ProcessingNode {
    public final Executor executor;

    public ProcessingNode(Executor executor) {
        this.executor = executor;
    }
}
