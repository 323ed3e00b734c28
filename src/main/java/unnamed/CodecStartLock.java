package unnamed;

/** A monitor guarding a codec's pending work; reset clears what was pending. */
public final class CodecStartLock {
    public final Object monitor = new Object();
    /** Work waiting for the codec to start. */
    public int pending;

    public void reset() {
        this.pending = 0;
    }
}
