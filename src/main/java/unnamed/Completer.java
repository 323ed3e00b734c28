package unnamed;

/**
 * Takes a failure that nothing else handled; handleFailure answers whether it was taken.
 */
public abstract class Completer {
    /** Writes the fields of waiter nodes; nodes go through this one instance. */
    public static final NodeAccess NODE_ACCESS = new NodeAccess();

    /** Sets a waiter node's thread. */
    public static final class NodeAccess {
        public void setThread(ThreadNode node, Thread thread) {
            node.waiter = thread;
        }
    }

    public abstract boolean handleFailure(Throwable th);
}
