/*
 * Tracks nodes waiting on a timeout in one linked list headed by a static field and guarded by a
 * single static lock. The lock's condition and the one-minute constants are shared by every node.
 * state is 0 when idle and 1 while enqueued; tryRemove treats 2 as already timed out. enter and
 * tryRemove must alternate, because entering twice without a removal throws. Both methods change
 * state only under the lock.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class WaitQueueNode extends Timeout2 {

    public static final ReentrantLock lock = new ReentrantLock();
    public static final Condition condition;
    public static final long timeoutMillis;
    public static final long timeoutNanos;
    public static WaitQueueNode head;
    public int state;
    public WaitQueueNode next;
    public long deadline;

    static {
        final Condition condition2 = lock.newCondition();
        condition = condition2;
        final long millis = TimeUnit.MINUTES.toMillis(1L);
        timeoutMillis = millis;
        // One minute, both as 60000 ms and as the same span in nanoseconds.
        timeoutNanos = TimeUnit.MILLISECONDS.toNanos(millis);
    }

    public void onRelease() {
    }

    public final void enter() {
        final long timeout = this.timeout;
        final boolean hasDeadline = this.hasDeadline;
        // With neither a timeout nor a deadline there is nothing to wait on; state stays 0 and the
        // node never joins the queue.
        if (timeout == 0L && !hasDeadline) {
            return;
        }
        final ReentrantLock lock = WaitQueueNode.lock;
        lock.lock();
        try {
            if (this.state != 0) {
                throw new IllegalStateException("Unbalanced enter/exit");
            }
            this.state = 1;
            // Done while the lock is still held, so the state change and the queueing happen
            // together.
            ShareHelper.enterTimeout(this, timeout, hasDeadline);
        } finally {
            lock.unlock();
        }
    }


    public final boolean tryRemove() {
        final ReentrantLock lock = WaitQueueNode.lock;
        lock.lock();
        try {
            final int state = this.state;
            // State is reset first, so the node can enter again whatever the outcome.
            this.state = 0;
            if (state == 1) {
                WaitQueueNode waitQueueNode = head;
                // Searches for the predecessor, a node whose next is this one; the head itself is
                // never matched, so it can't be unlinked this way.
                while (true) {
                    if (waitQueueNode == null) {
                        throw new IllegalStateException("node was not found in the queue");
                    }
                    final WaitQueueNode next = waitQueueNode.next;
                    if (next == this) {
                        break;
                    }
                    waitQueueNode = next;
                }
                waitQueueNode.next = this.next;
                this.next = null;
                // false means the node was still queued and was removed before its timeout fired.
                return false;
            }
            boolean timedOut;
            // true only for state 2; an idle node (state 0) also returns false.
            if (state == 2) {
                timedOut = true;
            } else {
                timedOut = false;
            }
            return timedOut;
        } finally {
            lock.unlock();
        }
    }
}
