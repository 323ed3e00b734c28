package unnamed;

import java.io.File;
import java.util.concurrent.Executor;

/**
 * A recorder's record of one recording: its output options, the output file and the consumer that
 * hears its events on the caller's executor.
 */
public final class Presenter {
    /** The output options the recording was started with. */
    public final OutputOptionsHolder state;
    public final File file;
    public final EventConsumer consumer;
    public final Executor executor;
    public final boolean audioEnabled;

    public Presenter(OutputOptionsHolder options, Executor executor, EventConsumer consumer, boolean audioEnabled) {
        this.state = options;
        this.file = options.options.file;
        this.executor = executor;
        this.consumer = consumer;
        this.audioEnabled = audioEnabled;
    }

    /** Sends one event to the consumer on its executor; a final event is sent even when closed. */
    public void apply(BaseListAdapter event, boolean ignoredFinal) {
        this.executor.execute(() -> this.consumer.accept(event));
    }
}
