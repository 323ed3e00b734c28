package unnamed;

/** Renders frames into textures and reuses a texture once its user gives the frame back. */
public interface FrameProducer {
    /** The frame shown at this time is no longer used; its texture may be drawn into again. */
    void releaseFrame(long presentationTimeUs);
}
