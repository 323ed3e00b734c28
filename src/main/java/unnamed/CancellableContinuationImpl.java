package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * A suspended coroutine's continuation that can be cancelled: the suspending code makes one over
 * its (intercepted) continuation, hands it to whatever will resume it, and returns getResult().
 * It is resumed at most once, by resume or by cancellation; cancellation (of the continuation or
 * of the job it is attached to by initCancellability) runs the handler set with
 * invokeOnCancellation and resumes the coroutine with a CancellationException.
 */
public class CancellableContinuationImpl implements Continuation, CancellableTask {
    private static final int UNDECIDED = 0;
    private static final int SUSPENDED = 1;
    private static final int RESUMED = 2;
    /** The state while not resumed yet. */
    private static final Object ACTIVE = new Object();

    /** 0 atomic, 1 cancellable (both dispatch the resume through delegate's dispatcher). */
    public final int resumeMode;
    public final Continuation delegate;

    private final AtomicInteger decision = new AtomicInteger(UNDECIDED);
    /** ACTIVE, then the result: the value, or a CancelledResult for a failure or cancellation. */
    private Object state = ACTIVE;
    private ResultCallback9 cancelHandler;
    /** Set together with the state when that state is a cancellation. */
    private boolean cancelled;
    private Coroutine parentHandle;
    /** Set once the final state has been handed to the coroutine (dispatchResume ran). */
    private volatile boolean resumed;

    public CancellableContinuationImpl(int resumeMode, Continuation delegate) {
        this.resumeMode = resumeMode;
        this.delegate = delegate;
    }

    @Override
    public CoroutineContext getContext() {
        return delegate.getContext();
    }

    /** Attaches to the context's job, so that cancelling the job cancels this continuation. */
    public void initCancellability() {
        Job2 parent = (Job2) getContext().get(Job2.Key);
        if (parent == null || isCompleted()) {
            return;
        }
        Coroutine handle = parent.invokeOnCompletion(true, true, new ResultCallback9() {
            @Override
            public Object invoke(Object cause) {
                cancel(parent.getCancellationException());
                return KotlinUnit.INSTANCE;
            }
        });
        synchronized (this) {
            if (state == ACTIVE) {
                parentHandle = handle;
                return;
            }
        }
        handle.dispose();
    }

    /** The cause to cancel with when job is cancelled: its cancellation exception. */
    public Throwable getResult(Job job) {
        return job.getCancellationException();
    }

    /** True once the coroutine has been handed its result (see {@link #dispatchResume}). */
    public boolean isResumed() {
        return resumed;
    }

    /** True once a result or cancellation is set, whether or not handed over yet. */
    public synchronized boolean isCompleted() {
        return state != ACTIVE;
    }

    /**
     * Runs handler (with the cancellation cause) when this continuation is cancelled; at once when
     * it was already cancelled. Only one handler may be set.
     */
    public void invokeOnCancellation(ResultCallback9 handler) {
        Throwable cancelled = null;
        synchronized (this) {
            if (cancelHandler != null) {
                throw new IllegalStateException("It's prohibited to register multiple handlers, tried to register " + handler + ", already has " + cancelHandler);
            }
            if (state == ACTIVE) {
                cancelHandler = handler;
                return;
            }
            if (state instanceof CancelledResult && this.cancelled) {
                cancelled = ((CancelledResult) state).cause;
            }
        }
        if (cancelled != null) {
            handler.invoke(cancelled);
        }
    }

    /**
     * What the suspending code returns: the suspension marker while nothing resumed it yet, else
     * the value it was resumed with (a failure is thrown).
     */
    public Object getResult() {
        if (decision.compareAndSet(UNDECIDED, SUSPENDED)) {
            if (parentHandle == null) {
                initCancellability();
            }
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        Object result;
        synchronized (this) {
            result = state;
        }
        if (result instanceof CancelledResult) {
            throw BaseContinuation.rethrow(((CancelledResult) result).cause);
        }
        return result;
    }

    /** Resumes with result (a Failure resumes with its exception). Later resumes are ignored. */
    @Override
    public void resumeWith(Object result) {
        Object newState = result instanceof Failure ? new CancelledResult(((Failure) result).exception, false) : result;
        if (complete(newState)) {
            dispatchResume();
        }
    }

    /** Same as {@link #resumeWith}. */
    public void resume(Object result) {
        resumeWith(result);
    }

    /**
     * Sets the final state unless one is set; true when this call set it. Does not resume the
     * coroutine: {@link #dispatchResume} does.
     */
    public boolean complete(Object newState) {
        Coroutine handle;
        synchronized (this) {
            if (state != ACTIVE) {
                return false;
            }
            state = newState;
            handle = parentHandle;
            parentHandle = null;
        }
        if (handle != null) {
            handle.dispose();
        }
        return true;
    }

    /** Cancels with cause: runs the cancellation handler and sets the failed state. */
    public void completeExceptionally(Throwable cause) {
        cancelState(cause);
    }

    /** Does the work of completeExceptionally; true when this call set the cancelled state. */
    private boolean cancelState(Throwable cause) {
        ResultCallback9 handler;
        Coroutine handle;
        synchronized (this) {
            if (state != ACTIVE) {
                return false;
            }
            state = new CancelledResult(cause, true);
            cancelled = true;
            handler = cancelHandler;
            handle = parentHandle;
            parentHandle = null;
        }
        if (handle != null) {
            handle.dispose();
        }
        if (handler != null) {
            try {
                handler.invoke(cause);
            } catch (Throwable error) {
                CoroutineExceptionHandling.handle(getContext(), new IllegalStateException("Exception in invokeOnCancellation handler for " + this, error));
            }
        }
        return true;
    }

    /** Cancels this continuation and resumes the coroutine with the cancellation; false when already resumed. */
    public boolean cancel(Throwable cause) {
        if (isCompleted()) {
            return false;
        }
        if (!cancelState(cause != null ? cause : new CancellationException("Continuation " + this + " was cancelled normally"))) {
            return false;
        }
        dispatchResume();
        return true;
    }

    /**
     * Hands the final state to the coroutine: when getResult has not run yet it picks the state up
     * itself; otherwise the delegate is resumed (through its dispatcher).
     */
    public void dispatchResume() {
        resumed = true;
        if (decision.compareAndSet(UNDECIDED, RESUMED)) {
            return;
        }
        delegate.resumeWith(outcome());
    }

    /**
     * Resumes with Unit on the current thread when called by the dispatcher the coroutine runs on
     * (e.g. from that dispatcher's delayed task); otherwise resumes as usual.
     */
    public void resumeOn(Object dispatcher) {
        InterceptedContinuation intercepted = delegate instanceof InterceptedContinuation ? (InterceptedContinuation) delegate : null;
        if (intercepted == null || intercepted.dispatcher != dispatcher) {
            resumeWith(KotlinUnit.INSTANCE);
            return;
        }
        if (complete(KotlinUnit.INSTANCE)) {
            resumed = true;
            if (!decision.compareAndSet(UNDECIDED, RESUMED)) {
                intercepted.continuation.resumeWith(KotlinUnit.INSTANCE);
            }
        }
    }

    /** Cuts this continuation from its parent job. */
    @Override
    public void detach() {
        Coroutine handle;
        synchronized (this) {
            handle = parentHandle;
            parentHandle = null;
        }
        if (handle != null) {
            handle.dispose();
        }
    }

    private Object outcome() {
        Object result;
        synchronized (this) {
            result = state;
        }
        return result instanceof CancelledResult ? new Failure(((CancelledResult) result).cause) : result;
    }

    @Override
    public String toString() {
        return "CancellableContinuation(" + delegate + ")@" + Integer.toHexString(System.identityHashCode(this));
    }
}
