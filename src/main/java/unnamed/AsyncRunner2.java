package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.LockSupport;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Coroutine builders and the argument checks that go with them. The class also names the value
 * type of LogFields.ratelimitPeriod.
 */
public final class AsyncRunner2 {
    private AsyncRunner2() {
    }

    /** Throws NullPointerException naming the parameter when value is null. */
    public static Object checkParameter(String name, Object value) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
        return value;
    }

    /** Same check as {@link #checkParameter}, for a required value. */
    public static Object require(String name, Object value) {
        return checkParameter(name, value);
    }

    /**
     * Starts block as a new coroutine in scope's context plus context, and returns its job. Bit 1 of
     * defaults means "no context given" (the scope's alone), bit 2 "no start given" (DEFAULT). A
     * context without a dispatcher gets the default one. A failure of the coroutine goes to the
     * context's exception handler. LAZY waits for the job's start().
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        if ((defaults & 1) != 0 || context == null) {
            context = EmptyContext.INSTANCE;
        }
        if ((defaults & 2) != 0 || start == null) {
            start = CoroutineStart.DEFAULT;
        }
        CoroutineContext newContext = scope.getCoroutineContext().plus(context);
        if (newContext.get(ContextElementKey.INTERCEPTOR) == null) {
            newContext = newContext.plus(DispatcherDefaults.DEFAULT);
        }
        ExceptionReporter coroutine = start == CoroutineStart.LAZY
                ? new DeferredFragment(newContext, block)
                : new ExceptionReporter(newContext, true, true);
        coroutine.startWith(start, coroutine, block);
        return coroutine;
    }

    /** Starts block in a scope of context alone, with the default start. */
    public static Job launch(CoroutineContext context, Function2 block) {
        return launch(new DispatchContext(context), EmptyContext.INSTANCE, CoroutineStart.DEFAULT, block, 0);
    }

    /**
     * Runs block as a coroutine and blocks the calling thread until it completes; returns its
     * result or throws its failure. Without a dispatcher in context, the coroutine's steps run on
     * the calling thread itself.
     */
    public static Object runBlocking(CoroutineContext context, Function2 block) {
        Thread thread = Thread.currentThread();
        BlockingLoop loop = null;
        CoroutineContext newContext = context;
        if (context.get(ContextElementKey.INTERCEPTOR) == null) {
            loop = new BlockingLoop(thread);
            newContext = context.plus(loop);
        }
        BlockingCoroutine coroutine = new BlockingCoroutine(newContext, thread);
        coroutine.startWith(CoroutineStart.DEFAULT, coroutine, block);
        while (!coroutine.isCompleted()) {
            Runnable task = loop != null ? loop.queue.poll() : null;
            if (task != null) {
                task.run();
            } else {
                // Woken by a dispatch to the loop or by completion; the timeout guards a missed wake.
                LockSupport.parkNanos(coroutine, 10_000_000L);
            }
        }
        Object result = Job.resultOf(coroutine.getState());
        if (result instanceof Failure) {
            throw BaseContinuation.rethrow(((Failure) result).exception);
        }
        return result;
    }

    /**
     * Runs block in the caller's context plus context and resumes completion with its result (or
     * failure). On the caller's dispatcher the block starts at once on this thread; on another
     * dispatcher it is dispatched there, and completion is resumed on the caller's dispatcher.
     * Returns the suspension marker; the result arrives through completion.
     */
    public static Object withContext(CoroutineContext context, Function2 block, Continuation completion) {
        CoroutineContext oldContext = completion.getContext();
        CoroutineContext newContext = oldContext.plus(context);
        Job2 job = (Job2) newContext.get(Job2.Key);
        if (job != null && !job.isActive()) {
            throw BaseContinuation.rethrow(job.getCancellationException());
        }
        DelegatingSubscriber coroutine = new DelegatingSubscriber(completion, newContext);
        boolean sameDispatcher = oldContext.get(ContextElementKey.INTERCEPTOR) == newContext.get(ContextElementKey.INTERCEPTOR);
        coroutine.startWith(sameDispatcher ? CoroutineStart.UNDISPATCHED : CoroutineStart.DEFAULT, coroutine, block);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    /** The event loop of a runBlocking call: steps queued here run on the blocked thread. */
    private static final class BlockingLoop extends AbstractBaseConstants {
        final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
        private final Thread thread;

        BlockingLoop(Thread thread) {
            this.thread = thread;
        }

        @Override
        public void dispatch(CoroutineContext context, Runnable block) {
            queue.add(block);
            LockSupport.unpark(thread);
        }
    }

    /** The coroutine of a runBlocking call; wakes the blocked thread when it completes. */
    private static final class BlockingCoroutine extends AbstractCoroutine {
        private final Thread thread;

        BlockingCoroutine(CoroutineContext context, Thread thread) {
            super(context, true, true);
            this.thread = thread;
        }

        @Override
        public void afterCompletion(Object state) {
            LockSupport.unpark(thread);
        }

        @Override
        public boolean isAttached() {
            return true;
        }
    }
}
