package unnamed;

/**
 * Set once a job has finished, by whichever callback sees the end first; pollers stop when it is
 * set. tryComplete sets it only once and says whether this call did.
 */
public final class CompletionFlag {
    public volatile boolean done;

    public CompletionFlag() {
    }

    public CompletionFlag(boolean done) {
        this.done = done;
    }

    /** Sets the flag; true only for the call that set it. */
    public synchronized boolean tryComplete() {
        if (done) {
            return false;
        }
        done = true;
        return true;
    }
}
