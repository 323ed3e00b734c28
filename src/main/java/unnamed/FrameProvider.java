package unnamed;

/**
 * Takes raw audio frames in for encoding.
 */
public interface FrameProvider {
    void enqueueFrame(AudioFrame frame);
}
