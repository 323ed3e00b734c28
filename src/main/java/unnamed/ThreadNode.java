package unnamed;

public final class ThreadNode {
    /**
     * Shared node built with the marker constructor, so it records no waiting thread.
     */
    public static final ThreadNode ROOT = new ThreadNode(0);
    /**
     * Volatile so a node linked or cleared on one thread is seen by the others.
     */
    public volatile ThreadNode next;
    public volatile Thread waiter;

    /**
     * Records the thread that creates the node as its waiter.
     */
    public ThreadNode() {
        Completer.NODE_ACCESS.setThread(this, Thread.currentThread());
    }

    // Creates a node that holds no waiting thread
    public ThreadNode(int marker) {
    }
}
