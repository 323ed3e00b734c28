package unnamed;

/** Waits for a texture view's next frame; its class tags the waiting future until it is named. */
public final class NextFrameWaiter {
    private NextFrameWaiter() {
    }
}
