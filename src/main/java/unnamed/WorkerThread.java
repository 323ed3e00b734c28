/*
 * Thread whose behaviour is fixed by its constructor. A name-only thread, mode 0, repeatedly takes
 * WaitQueueNodes from ShareHelper.awaitTimeout under the shared static WaitQueueNode.lock, and
 * exits once it gets the current head node. A thread made with a group, mode 1, drops to the
 * lowest priority and waits on its own monitor until interrupted.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class WorkerThread extends Thread {

    public final int mode;

    public WorkerThread(String name) {
        super(name);
        this.mode = 0;
    }

    public WorkerThread(ThreadGroup group, String name) {
        super(group, name);
        this.mode = 1;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                while (true) {
                    // In mode 0 an InterruptedException is caught and ignored, and the loop simply
                    // continues.
                    try {
                        ReentrantLock lock;
                        // The static lock is shared, and it is held only while waiting for a node
                        // and comparing it with head.
                        lock = WaitQueueNode.lock;
                        lock.lock();
                        WaitQueueNode node;
                        try {
                            node = ShareHelper.awaitTimeout();
                            // Getting the head node back ends the loop, and head is cleared under
                            // the lock before the thread exits.
                            if (node == WaitQueueNode.head) {
                                WaitQueueNode.head = null;
                                return;
                            }
                        } finally {
                            lock.unlock();
                        }
                        // The node is released outside the lock.
                        if (node != null) {
                            // A null node means the wait produced nothing to release, so the loop
                            // goes round again.
                            node.onRelease();
                        }
                    } catch (InterruptedException unused) {
                    }
                }
            default:
                // 19 is Process.THREAD_PRIORITY_LOWEST.
                android.os.Process.setThreadPriority(19);
                synchronized (this) {
                    while (true) {
                        try {
                            // A notify only wakes the thread to wait again; only an interrupt ends
                            // mode 1.
                            wait();
                        } catch (InterruptedException unused2) {
                            return;
                        }
                    }
                }
        }
    }
}
