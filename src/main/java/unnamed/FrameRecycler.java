package unnamed;

/**
 * The live stream's microphone side: the reader (a Renderer) and the frame waiting to be encoded,
 * if any. capacity is how many frames may wait.
 */
public final class FrameRecycler {
    public final int capacity;
    public final Object renderer = new Renderer();
    public Object pendingFrame;

    public FrameRecycler(int capacity) {
        this.capacity = capacity;
    }
}
