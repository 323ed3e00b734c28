package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Owns a SurfaceTexture and knows whether a new frame is waiting to be consumed. */
public final class FrameOwner {
    public final AtomicBoolean frameAvailable = new AtomicBoolean(false);
}
