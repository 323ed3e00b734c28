package unnamed;

/**
 * A running trigger registration; release stops it.
 */
public final class ConsentHandle {
    public volatile boolean released;

    public void release() {
        released = true;
    }
}
