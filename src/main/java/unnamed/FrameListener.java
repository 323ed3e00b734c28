package unnamed;

/** Told of each frame a camera surface processor renders. */
public interface FrameListener {
    /** A frame with the given timestamp (ns) was rendered. */
    default void onFrame(long timestampNs) {
    }
}
