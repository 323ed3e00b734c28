package unnamed;

/**
 * Sends capture requests of a use-case graph to the camera.
 */
public final class RequestProcessor {
    /** The graph it sends for; its scope runs the processor's retries. */
    public GraphContext context;
}
