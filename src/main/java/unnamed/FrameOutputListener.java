package unnamed;

/** Takes frames a producer has rendered into textures, in presentation order. */
public interface FrameOutputListener {
    /** A frame is ready in the texture; the producer gets it back through releaseFrame. */
    void queueInput(FrameProducer producer, FrameTexture texture, long presentationTimeUs);
}
