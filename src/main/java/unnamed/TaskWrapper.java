package unnamed;

import java.util.ArrayDeque;

/**
 * Runs a task on a worker thread. kind 4 marks a task of InlineAwareExecutorService: while it
 * runs, the thread has an inline queue, so tasks it submits run on the same thread after it.
 */
public final class TaskWrapper implements Runnable {
    public final Runnable task;
    public final int kind;

    public TaskWrapper(Runnable task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 4) {
            task.run();
            return;
        }
        ArrayDeque<Runnable> queue = new ArrayDeque<>();
        queue.add(task);
        InlineAwareExecutorService.inlineQueue.set(queue);
        try {
            Runnable next = task;
            do {
                next.run();
                queue.removeFirst();
                next = queue.peekFirst();
            } while (next != null);
        } finally {
            InlineAwareExecutorService.inlineQueue.remove();
        }
    }
}
