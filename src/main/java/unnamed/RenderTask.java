package unnamed;

/** One decoded video buffer waiting for its frame time: it is either rendered or dropped. */
public interface RenderTask {
    /** Gives the buffer back unrendered. */
    void dropVideoBuffer();

    /** Renders the buffer for display at releaseTimeNs. */
    void renderBuffer(long releaseTimeNs);
}
