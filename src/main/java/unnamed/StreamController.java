package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** A camera preview's stream: the pipeline that opens it, and its state (NONE until streaming). */
public final class StreamController {
    public final Pipeline pipeline;
    public volatile StreamState state = StreamState.NONE;

    public StreamController(Pipeline pipeline) {
        this.pipeline = pipeline;
    }

    public void setState(StreamState state) {
        this.state = state;
    }

    /** Opens the preview's stream; the future completes once frames flow. */
    public interface Pipeline {
        ListenableFuture open();
    }
}
