package unnamed;

import java.util.concurrent.ExecutorService;

/**
 * A video graph of several inputs: its GL objects come from provider and its work runs on
 * executor; task is the step that composes the inputs' frames.
 */
public final class VideoGroup {
    public final GlContextHolder provider;
    public final ExecutorService executor;
    public final Runnable task;

    public VideoGroup(GlContextHolder provider, ExecutorService executor, Runnable task) {
        this.provider = provider;
        this.executor = executor;
        this.task = task;
    }
}
