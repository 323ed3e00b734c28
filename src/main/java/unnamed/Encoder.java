package unnamed;

/**
 * An encoder that encodes frames in a loop while {@link #running}; a frame that fails with an
 * IllegalStateException ends the loop and is handed to {@link #handleError} on a recovery thread.
 */
public abstract class Encoder extends ErrorHandler {
    public volatile boolean running;
    /** Names the encoder in logs and its recovery thread. */
    public final String tag;

    protected Encoder(String tag) {
        this.tag = tag;
    }

    /** Encodes the next frame. */
    public abstract void encodeFrame();
}
