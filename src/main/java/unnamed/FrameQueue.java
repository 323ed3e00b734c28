package unnamed;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Takes the newest image of a camera image reader each time one is available (MultiplexListener's
 * image listener) and keeps it in output for the stage that processes frames.
 */
public final class FrameQueue {
    public final LinkedBlockingQueue<ImageProxy2> output = new LinkedBlockingQueue<>();
}
