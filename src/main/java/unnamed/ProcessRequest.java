package unnamed;

/**
 * A frame to read and the processor that reads it.
 */
public final class ProcessRequest {
    public final FrameProcessor processor;
    public final CapturedFrame frame;

    public ProcessRequest(FrameProcessor processor, CapturedFrame frame) {
        this.processor = processor;
        this.frame = frame;
    }
}
