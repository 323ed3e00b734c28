package unnamed;

/**
 * A started codec whose output buffers the renderer hands back.
 */
public interface RenderHost {
    /** Gives the output buffer at index back to the codec without rendering it. */
    void release(int index);

    /** Renders the output buffer at index to the output surface, for display at releaseTimeNs. */
    void render(int index, long releaseTimeNs);
}
