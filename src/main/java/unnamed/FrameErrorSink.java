package unnamed;

/** Where a video frame processor's errors go: the listener told of them. */
public final class FrameErrorSink {
    public final VideoSinkListener errorSink;

    public FrameErrorSink(VideoSinkListener errorSink) {
        this.errorSink = errorSink;
    }
}
