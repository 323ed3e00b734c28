/*
 * Wraps a fixed-size ThreadPoolExecutor as an ExecutorService. Its execute runs work inline on
 * threads that have a Deque stored in inlineQueue, and every other method passes straight through
 * to the pool. On such a thread, the first task runs at once. A task submitted from inside it is
 * appended and runs after it returns, so tasks drain in order instead of nesting. Threads with no
 * queue, or whose queue already holds more than one entry, hand the task to the pool. close shuts
 * the pool down and blocks until it ends.
 */
package unnamed;

import java.util.Collection;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class InlineAwareExecutorService implements ExecutorService, AutoCloseable {
    public final ThreadPoolExecutor executor;
    /**
     * Only read in this class, never set, so inline running happens only on threads where other
     * code has stored a Deque.
     */
    public static final ThreadLocal inlineQueue = new ThreadLocal();

    public InlineAwareExecutorService() {
        ThreadFactory factory = Executors.defaultThreadFactory();
        int processors = Runtime.getRuntime().availableProcessors();
        // Core and maximum size are both the processor count, and the queue is unbounded, so the
        // pool never grows past that count; on 8 cores, at most 8 threads run and extra tasks wait
        // in the queue. The 60-second keep-alive, together with core-thread timeout, lets idle
        // threads exit.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(processors, processors, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new ExecutorThreadFactory(factory));
        this.executor = pool;
        this.executor.allowCoreThreadTimeOut(true);
    }

    @Override
    public void execute(Runnable command) {
        Deque queue = (Deque) inlineQueue.get();
        // A thread with an inline queue runs the task itself, then any tasks queued meanwhile
        if (queue != null && queue.size() <= 1) {
            queue.add(command);
            if (queue.size() <= 1) {
                do {
                    command.run();
                    // Removes the task that just ran, which is the head. The next peek then finds
                    // any task appended while it ran.
                    queue.removeFirst();
                    command = (Runnable) queue.peekFirst();
                } while (command != null);

            }
        } else {
            TaskWrapper wrapper = new TaskWrapper(command, 4);
            this.executor.execute(wrapper);
        }
    }

    @Override
    public void shutdown() {
        this.executor.shutdown();
    }

    @Override
    public List shutdownNow() {
        return this.executor.shutdownNow();
    }

    @Override
    public boolean isShutdown() {
        return this.executor.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return this.executor.isTerminated();
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return this.executor.awaitTermination(timeout, unit);
    }

    /**
     * submit, invokeAll and invokeAny bypass the inline path and always go to the pool, even on a
     * thread with a queue.
     */
    @Override
    public Future submit(Callable task) {
        return this.executor.submit(task);
    }

    @Override
    public Future submit(Runnable task, Object result) {
        return this.executor.submit(task, result);
    }

    @Override
    public Future submit(Runnable task) {
        return this.executor.submit(task);
    }

    @Override
    public List invokeAll(Collection tasks) throws InterruptedException {
        return this.executor.invokeAll(tasks);
    }

    @Override
    public List invokeAll(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException {
        return this.executor.invokeAll(tasks, timeout, unit);
    }

    @Override
    public Object invokeAny(Collection tasks) throws InterruptedException, ExecutionException {
        return this.executor.invokeAny(tasks);
    }

    @Override
    public Object invokeAny(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.executor.invokeAny(tasks, timeout, unit);
    }

    @Override
    public String toString() {
        return this.executor.toString();
    }

    @Override
    public void close() {
        ExecutorService self = this;
        if (self != ForkJoinPool.commonPool()) {
            // Shuts down, then waits in one-day slices until the pool terminates. The first
            // interrupt triggers shutdownNow, and later interrupts only repeat the wait. The
            // interrupt flag is restored before returning so the caller still sees it.
            boolean terminated = this.isTerminated();
            if (!terminated) {
                this.shutdown();
                boolean interrupted = false;
                while (!terminated) {
                    try {
                        terminated = this.awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        if (!interrupted) {
                            this.shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }
}
