package unnamed;

/**
 * A shared counter's hooks: reset puts it back to its start, release gives back one use. Each
 * hook does nothing unless a subclass keeps that kind of count.
 */
public abstract class TimeSource2 {
    public void reset() {
    }

    public void release() {
    }
}
