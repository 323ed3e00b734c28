package unnamed;

import kotlinx.coroutines.CompletableDeferred;

/** A capture request waiting for its frame: the frame number and the result completed then. */
public final class PendingFrame {
    public final long frameNumber;
    public final CompletableDeferred result;

    public PendingFrame(long frameNumber, CompletableDeferred result) {
        this.frameNumber = frameNumber;
        this.result = result;
    }
}
