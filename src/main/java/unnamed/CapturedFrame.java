package unnamed;

import java.util.concurrent.Callable;

/**
 * A camera frame waiting for its anchor's processor; calling it reads the frame there.
 */
public final class CapturedFrame implements Callable<Object> {
    public final CameraFrameData frame;
    public final AnchorDef anchor;

    public CapturedFrame(CameraFrameData frame, AnchorDef anchor) {
        this.frame = frame;
        this.anchor = anchor;
    }

    @Override
    public Object call() throws Exception {
        return this.anchor.processor.read(new ReadRequest(this.frame));
    }
}
