/*
 * Runs as a task that waits for a source future, passes its value through the mapping function,
 * and mirrors the future that the function returns into the inherited delegate via the completer.
 * run(), cancel(), both get() variants and accept() can run on different threads. They coordinate
 * through three shared pieces: the volatile nextFuture, the one-slot cancelSignal queue that hands
 * the cancel interrupt flag to run(), and resultLatch, which opens once run() has finished.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.Consumer;

// Feeds the result of a source future into an asynchronous function and completes with the
// future that function returns.
public final class ChainedFuture extends DelegatingFuture implements Runnable, Consumer<Object> {
    public ListenableFuture sourceFuture;
    /**
     * Volatile because run() and accept() write it on one thread while cancel() and get() read it
     * on others; it is null before the function returns and again once the output future is
     * finished or cancelled.
     */
    public volatile ListenableFuture nextFuture;
    /**
     * Not null-checked; a null mapper makes apply throw NullPointerException, which run() catches
     * and records as this future's failure.
     */
    public ThrowingFunction mapper;

    /**
     * Capacity one: cancel() puts the mayInterruptIfRunning flag here, and run() takes it when it
     * finds the delegate already cancelled, blocking until the flag arrives.
     */
    public final LinkedBlockingQueue<Boolean> cancelSignal = new LinkedBlockingQueue<>(1);
    public final CountDownLatch resultLatch = new CountDownLatch(1);

    public ChainedFuture(ThrowingFunction mapper, ListenableFuture sourceFuture) {
        this.mapper = mapper;
        this.sourceFuture = Objects.requireNonNull(sourceFuture);
    }

    @Override
    public void run() {
        try {
            Object sourceResult;
            try {
                // Waits without reacting to interrupts; a cancelled source cancels this future
                // without interrupt, and a failed source fails it with the unwrapped cause.
                sourceResult = FutureUtils.getUninterruptibly(sourceFuture);
            } catch (CancellationException e) {
                cancel(false);
                return;
            } catch (ExecutionException e) {
                Throwable cause = e.getCause();
                DeferredHolder completer = this.completer;
                if (completer != null) {
                    completer.setException(cause);
                }
                return;
            }

            // Published to nextFuture before the cancellation check, so a cancel() racing with
            // this step either cancels the output itself or leaves the flag for the branch below.
            ListenableFuture nextResult = mapper.apply(sourceResult);
            nextFuture = nextResult;

            if (delegate.isCancelled()) {
                // `this` was cancelled externally; pass the recorded interrupt flag on to the
                // output future.
                nextResult.cancel((Boolean) takeUninterruptibly(cancelSignal));
                nextFuture = null;
            } else {
                // Otherwise listen for the output future's completion.
                CleanupCallback callback = new CleanupCallback(this, nextResult, false, 4);
                nextResult.addListener(callback, MoreExecutors.directExecutor());
            }
        } catch (UndeclaredThrowableException e) {
            Throwable cause = e.getCause();
            DeferredHolder completer = this.completer;
            if (completer != null) {
                completer.setException(cause);
            }
        } catch (Exception e) {
            DeferredHolder completer = this.completer;
            if (completer != null) {
                completer.setException(e);
            }
        } catch (Error e) {
            DeferredHolder completer = this.completer;
            if (completer != null) {
                completer.setException(e);
            }
        } finally {
            // The function and the source future are not needed any more, drop them.
            mapper = null;
            sourceFuture = null;
            resultLatch.countDown();
        }
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Only a call that actually cancels the delegate forwards cancellation; a false return
        // leaves the source and output futures alone.
        boolean cancelled = delegate.cancel(mayInterruptIfRunning);
        if (cancelled) {
            // Record the flag so that run() can pass it on to an output future created later.
            putUninterruptibly(cancelSignal, mayInterruptIfRunning);

            // Read into locals first because run() and accept() may null these fields
            // concurrently.
            ListenableFuture localSourceFuture = sourceFuture;
            if (localSourceFuture != null) {
                localSourceFuture.cancel(mayInterruptIfRunning);
            }
            ListenableFuture localNextFuture = nextFuture;
            if (localNextFuture != null) {
                localNextFuture.cancel(mayInterruptIfRunning);
            }
        }
        return cancelled;
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        // Waits in pipeline order: the source, then run() finishing, then the output future. A
        // source failure or cancellation therefore surfaces straight from the source's get(),
        // before the latch is reached.
        if (!delegate.isDone()) {
            ListenableFuture localSourceFuture = sourceFuture;
            if (localSourceFuture != null) {
                localSourceFuture.get();
            }

            resultLatch.await();

            ListenableFuture localNextFuture = nextFuture;
            if (localNextFuture != null) {
                localNextFuture.get();
            }
        }

        return delegate.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        if (!delegate.isDone()) {
            // Everything is tracked in nanoseconds so each stage can subtract its elapsed time
            // from one shared budget; e.g. 2 SECONDS becomes 2,000,000,000 ns, and if the source
            // takes 500 ms the latch gets 1,500,000,000 ns.
            if (unit != TimeUnit.NANOSECONDS) {
                timeout = TimeUnit.NANOSECONDS.convert(timeout, unit);
                unit = TimeUnit.NANOSECONDS;
            }

            ListenableFuture localSourceFuture = sourceFuture;
            if (localSourceFuture != null) {
                long nanosBefore = System.nanoTime();
                localSourceFuture.get(timeout, unit);
                long nanosSpentWaiting = System.nanoTime() - nanosBefore;
                // Elapsed time is clamped at zero, so a backward clock reading can never enlarge
                // the remaining budget.
                timeout -= Math.max(0L, nanosSpentWaiting);
            }

            long nanosBefore = System.nanoTime();
            if (!resultLatch.await(timeout, unit)) {
                throw new TimeoutException();
            }
            long nanosSpentWaiting = System.nanoTime() - nanosBefore;
            timeout -= Math.max(0L, nanosSpentWaiting);

            ListenableFuture localNextFuture = nextFuture;
            if (localNextFuture != null) {
                localNextFuture.get(timeout, unit);
            }
        }

        return delegate.get(timeout, unit);
    }

    /**
     * Told (by CleanupCallback kind 4) that the output future is done: completes this future with
     * its value or failure, or cancels this future when the output was cancelled.
     */
    @Override
    public void accept(Object output) {
        try {
            DeferredHolder completer = this.completer;
            // A cancelled output cancels this future without interrupt, and a failed output is
            // unwrapped to its cause.
            Object value = FutureUtils.getUninterruptibly((ListenableFuture) output);
            if (completer != null) {
                completer.set(value);
            }
        } catch (CancellationException e) {
            cancel(false);
        } catch (ExecutionException e) {
            DeferredHolder completer = this.completer;
            if (completer != null) {
                completer.setException(e.getCause());
            }
        } finally {
            // Cleared on every path so a later cancel() no longer forwards to the finished output
            // future.
            nextFuture = null;
        }
    }

    // Puts into the queue, retrying on interruption and restoring the interrupt flag afterwards.
    private static void putUninterruptibly(LinkedBlockingQueue<Boolean> queue, boolean param) {
        // The interrupt is restored only after the put succeeds; setting it inside the loop would
        // make the next put throw again immediately and spin.
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    queue.put(param);
                    return;
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    // Takes from the queue, retrying on interruption and restoring the interrupt flag afterwards.
    public static Object takeUninterruptibly(LinkedBlockingQueue queue) {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return queue.take();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
