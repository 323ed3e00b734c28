/*
 * ThreadFactory that wraps each task with its priority and lets a named backing factory create the
 * thread, then sets a Java thread priority from 1 to 10.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory {
    public final int priority;
    public final NamedThreadFactory backingFactory;

    public PriorityThreadFactory(int priority, NamedThreadFactory backingFactory) {
        this.priority = priority;
        this.backingFactory = backingFactory;
    }

    @Override
    public final Thread newThread(Runnable r) {
        // Picks the thread priority from the first threshold the task priority reaches.
        int threadPriority = 10;
        // If the table has no threshold at or below priority, the thread stays at priority 10; a
        // match at index 2 gives 3.
        for (int i = 0; i < 10; i++) {
            if (this.priority >= PriorityTable.THRESHOLDS[i]) {
                threadPriority = i + 1;
                break;
            }
        }
        DispatchTask4 task = new DispatchTask4(this.priority, r, 0);
        Thread thread = this.backingFactory.newThread(task);
        thread.setPriority(threadPriority);
        return thread;
    }
}
