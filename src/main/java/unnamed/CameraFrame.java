/*
 * Exposes a CameraFrameData through FrameSource: getFrame returns it and unwrap yields null for
 * every key. Construction needs frame.result to be non-null, since its frame number is read.
 */
package unnamed;

/**
 * Wraps a {@link CameraFrameData} as a {@link FrameSource}.
 */
public final class CameraFrame implements FrameSource {
    public final CameraFrameData frame;

    public CameraFrame(CameraFrameData frame, CoroutineStateMachine lock) {
        this.frame = frame;
        frame.result.getFrameNumber();
    }

    @Override
    public Object unwrap(ClassKey key) {
        return null;
    }

    @Override
    public CameraFrameData getFrame() {
        return frame;
    }
}
