package unnamed;

/**
 * Listens to a frame processor bound to it and takes the frames it hands on; its identity tells
 * the current listener from an earlier one.
 */
public interface FrameProcessorListener {
    /** Takes a frame (its texture in the contexts of contexts) shown at presentationTimeUs. */
    void queueInputFrame(GlContextHolder contexts, Entry frame, long presentationTimeUs);

    /** No more frames come until the next input stream. */
    void signalEndOfCurrentInputStream();
}
