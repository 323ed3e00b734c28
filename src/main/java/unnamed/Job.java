package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * A job's state machine: new or active, then cancelling and/or completing (waiting for its
 * children), then complete with a value or a {@link CancelledResult}. Handlers registered on it
 * are called with the cause (null on success) when it completes, or when it starts cancelling if
 * they asked for that. A failed child cancels its parent; a cancelled parent cancels its children.
 *
 * <p>Transitions happen under the job's lock; handlers are called outside it.
 */
public class Job extends ContextElementBase implements Job2 {
    public static final AtomicReferenceFieldUpdater STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Job.class, Object.class, "state");
    public static final AtomicReferenceFieldUpdater stateUpdater = STATE_UPDATER;

    private static final EmptyState EMPTY_NEW = new EmptyState(false);
    private static final EmptyState EMPTY_ACTIVE = new EmptyState(true);

    /** EmptyState, Attachment or Finishing while incomplete; the final value or CancelledResult after. */
    public volatile Object state;
    private final ArrayList children = new ArrayList();
    private Coroutine parentHandle;
    private Job parentJob;

    public Job(boolean active) {
        super(ContinuationKey.KEY);
        this.state = active ? EMPTY_ACTIVE : EMPTY_NEW;
    }

    /** The state while the job is cancelling or completing. */
    public static final class Finishing implements EditorConfig {
        public final Attachment list;
        public Throwable rootCause;
        public boolean completing;
        public Object proposed;

        public Finishing(Attachment list) {
            this.list = list;
        }

        @Override
        public final boolean isVisible() {
            return this.rootCause == null;
        }

        @Override
        public final Attachment getAttachment() {
            return this.list;
        }
    }

    /** A handler given as a function, kept in the job's list. */
    private static final class HandlerNode extends AbstractJobChild {
        private final boolean onCancelling;
        private final ResultCallback9 handler;

        HandlerNode(boolean onCancelling, ResultCallback9 handler) {
            this.onCancelling = onCancelling;
            this.handler = handler;
        }

        @Override
        public boolean isActive() {
            return this.onCancelling;
        }

        @Override
        public void handleError(Throwable cause) {
            this.handler.invoke(cause);
        }
    }

    /** A handle that lets go of nothing. */
    private static final Coroutine NO_HANDLE = new Coroutine() {
        @Override
        public void dispose() {
        }
    };

    // ---- hooks for subclasses ----

    /** Called when a lazily started job starts. */
    public void onStart() {
    }

    /** Called once with the final state, before the completion handlers. */
    public void onResume(Object state) {
    }

    /** Called after completion finished outside makeCompleting (when children finished later). */
    public void afterCompletion(Object state) {
        onNext(state);
    }

    /** The same hook as afterCompletion, under the name some subclasses override. */
    public void onNext(Object state) {
    }

    /** Called with the final state when the body resumed the job directly. */
    public void onError(Object state) {
    }

    /** True for a job that stands for its caller's scope: its failure goes to the caller. */
    public boolean isAttached() {
        return false;
    }

    /** The result a final state stands for: the value, or a Failure for a CancelledResult. */
    public static Object resultOf(Object state) {
        if (state instanceof CancelledResult) {
            return new Failure(((CancelledResult) state).cause);
        }
        return Sentinel.unbox(state);
    }

    /** A completion handler threw; reported through the context's exception handling. */
    public void dispatchOutcome(Throwable exception) {
        throw BaseContinuation.rethrow(exception);
    }

    /** Handles a failure no parent took; true when handled. */
    public boolean handleJobException(Throwable exception) {
        return false;
    }

    /** True when cancelling the job also completes it (a job with no body of its own). */
    public boolean onCancelComplete() {
        return false;
    }

    /** The job's name in its toString. */
    public String describe() {
        return getClass().getSimpleName();
    }

    /** Cancels the job with the cause. */
    public final void cancelWith(Throwable cause) {
        cancelImpl(cause);
    }

    /** The text of the default cancellation cause. */
    public String nameString() {
        return "Job was cancelled";
    }

    // ---- parent and children ----

    /** Links this job to its parent: the parent's cancellation cancels this job. */
    public final void initParentJob(Job2 parent) {
        if (parent == null) {
            this.parentHandle = NO_HANDLE;
            return;
        }
        parent.start(null);
        if (parent instanceof Job) {
            Job p = (Job) parent;
            this.parentJob = p;
            this.parentHandle = p.attachChild(this);
        } else {
            final Job child = this;
            this.parentHandle = parent.invokeOnCompletion(true, true, new ResultCallback9() {
                @Override
                public Object invoke(Object cause) {
                    child.cancelImpl(cause != null ? (Throwable) cause : parent.getCancellationException());
                    return KotlinUnit.INSTANCE;
                }
            });
        }
        if (!(this.state instanceof EditorConfig)) {
            this.parentHandle.dispose();
            this.parentHandle = NO_HANDLE;
        }
    }

    /**
     * The link to the parent job, or null when this job has none (or its parent is not a Job).
     * Disposing the link detaches this job from the parent.
     */
    public final ChildHandle getParentHandle() {
        final Job parent = this.parentJob;
        if (parent == null) {
            return null;
        }
        final Coroutine handle = this.parentHandle;
        return new ChildHandle() {
            @Override
            public Job getParent() {
                return parent;
            }

            @Override
            public boolean childCancelled(Throwable cause) {
                return parent.childCancelled(cause);
            }

            @Override
            public void dispose() {
                handle.dispose();
            }
        };
    }

    private Coroutine attachChild(final Job child) {
        Throwable cancelCause;
        synchronized (this) {
            Object s = this.state;
            if (s instanceof EditorConfig && !(s instanceof Finishing && (((Finishing) s).rootCause != null || (((Finishing) s).list.closed & 2) != 0))) {
                this.children.add(child);
                return new Coroutine() {
                    @Override
                    public void dispose() {
                        childFinished(child);
                    }
                };
            }
            cancelCause = s instanceof Finishing ? ((Finishing) s).rootCause : (s instanceof CancelledResult ? ((CancelledResult) s).cause : null);
        }
        child.cancelImpl(cancelCause != null ? cancelCause : new JobCancellationException(nameString(), this));
        return NO_HANDLE;
    }

    /** A child failed with cause; true when this job takes the failure. */
    protected boolean childCancelled(Throwable cause) {
        if (cause instanceof CancellationException) {
            return true;
        }
        return cancelImpl(cause) && true;
    }

    private void childFinished(Job child) {
        Object finalState = null;
        synchronized (this) {
            if (!this.children.remove(child)) {
                return;
            }
            Object s = this.state;
            if (s instanceof Finishing && ((Finishing) s).completing && this.children.isEmpty()) {
                finalState = finalStateOf((Finishing) s);
            }
        }
        if (finalState != null) {
            completeWith(finalState);
            afterCompletion(finalState);
        }
    }

    /**
     * The next child of current's parent still to wait for (one other than current; finished and
     * detached children have left the list), or null when none is left.
     */
    public static Job nextCandidate(Job current) {
        Job parent = current.parentJob;
        if (parent == null) {
            return null;
        }
        synchronized (parent) {
            for (Object child : parent.children) {
                if (child != current) {
                    return (Job) child;
                }
            }
        }
        return null;
    }

    /**
     * Waits for child before the finishing job completes with proposed: true when the child still
     * runs (a FallbackTask then goes on once it completes), false when it is complete already.
     */
    public final boolean tryWaitFor(final Finishing finishing, final Job child, final Object proposed) {
        final FallbackTask task = new FallbackTask(this, finishing, child, proposed);
        Coroutine handle = child.invokeOnCompletion(false, false, new ResultCallback9() {
            @Override
            public Object invoke(Object cause) {
                task.handleError((Throwable) cause);
                return KotlinUnit.INSTANCE;
            }
        });
        return handle != NO_HANDLE;
    }

    /**
     * Completes the finishing job with proposed once no child is left; returns the final state, or
     * Sentinel.EMPTY when a child still runs or the job is no longer in that finishing state.
     */
    public final Object finishState(Finishing finishing, Object proposed) {
        Object finalState;
        synchronized (this) {
            if (this.state != finishing || !this.children.isEmpty()) {
                return Sentinel.EMPTY;
            }
            finishing.completing = true;
            finishing.proposed = proposed;
            finalState = finalStateOf(finishing);
        }
        completeWith(finalState);
        return finalState;
    }

    /** Runs afterCompletion with a state from finishState; Sentinel.EMPTY (nothing completed) is skipped. */
    public final void onCompleted(Object finalState) {
        if (finalState != Sentinel.EMPTY) {
            afterCompletion(finalState);
        }
    }

    // ---- Job2 ----

    @Override
    public boolean isActive() {
        Object s = this.state;
        return s instanceof EditorConfig && ((EditorConfig) s).isVisible();
    }

    /** True once the job is complete. */
    public final boolean isCompleted() {
        return !(this.state instanceof EditorConfig);
    }

    public final Object getState() {
        return this.state;
    }

    @Override
    public final boolean start(Object unused) {
        int started;
        do {
            started = tryRegisterOnJoin(this.state);
        } while (started == -1);
        return started == 1;
    }

    /** Starts the job if the state is still the one given: 1 started now, 0 already started, -1 the state changed. */
    public final int tryRegisterOnJoin(Object expected) {
        synchronized (this) {
            Object s = this.state;
            if (s != expected) {
                return -1;
            }
            if (s == EMPTY_NEW) {
                this.state = EMPTY_ACTIVE;
            } else if (s instanceof Attachment && !((Attachment) s).active) {
                ((Attachment) s).active = true;
            } else {
                return 0;
            }
        }
        onStart();
        return 1;
    }

    @Override
    public void cancel(CancellationException cause) {
        cancelImpl(cause != null ? cause : new JobCancellationException(nameString(), this));
    }

    @Override
    public final CancellationException getCancellationException() {
        Object s = this.state;
        if (s instanceof Finishing && ((Finishing) s).rootCause != null) {
            return toCancellationException(((Finishing) s).rootCause, getClass().getSimpleName() + " is cancelling");
        }
        if (s instanceof EditorConfig) {
            throw new IllegalStateException("Job is still new or active: " + this);
        }
        if (s instanceof CancelledResult) {
            return toCancellationException(((CancelledResult) s).cause, null);
        }
        return new JobCancellationException(getClass().getSimpleName() + " has completed normally", this);
    }

    private CancellationException toCancellationException(Throwable cause, String message) {
        if (cause instanceof CancellationException) {
            return (CancellationException) cause;
        }
        CancellationException exception = new JobCancellationException(message != null ? message : nameString(), this);
        exception.initCause(cause);
        return exception;
    }

    @Override
    public final Object awaitCompletion(final Continuation continuation) {
        start(null);
        if (isCompleted()) {
            return KotlinUnit.INSTANCE;
        }
        invokeOnCompletion(false, true, new ResultCallback9() {
            @Override
            public Object invoke(Object cause) {
                continuation.resumeWith(KotlinUnit.INSTANCE);
                return KotlinUnit.INSTANCE;
            }
        });
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final Coroutine invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, ResultCallback9 handler) {
        return attach(invokeImmediately, new HandlerNode(onCancelling, handler));
    }

    /**
     * Adds the node to the job's handlers and returns it as the handle; a node that is due already
     * is called at once (when invokeImmediately) and a no-op handle returned.
     */
    public final Coroutine attach(boolean invokeImmediately, AbstractJobChild node) {
        node.job = this;
        Throwable dueCause;
        synchronized (this) {
            Object s = this.state;
            if (s instanceof EditorConfig) {
                Throwable rootCause = s instanceof Finishing ? ((Finishing) s).rootCause : null;
                if (rootCause == null || !node.isActive()) {
                    listOf(s).nodes.add(node);
                    return node;
                }
                dueCause = rootCause;
            } else {
                dueCause = s instanceof CancelledResult ? ((CancelledResult) s).cause : null;
            }
        }
        if (invokeImmediately) {
            node.handleError(dueCause);
        }
        return NO_HANDLE;
    }

    /** The handler list of an incomplete state, made when the state had none. Holds the lock. */
    private Attachment listOf(Object s) {
        if (s instanceof Attachment) {
            return (Attachment) s;
        }
        if (s instanceof Finishing) {
            return ((Finishing) s).list;
        }
        Attachment list = new Attachment(((EmptyState) s).active);
        this.state = list;
        return list;
    }

    /** Takes a handler out of the job's list. */
    public final void removeNode(AbstractJobChild node) {
        synchronized (this) {
            Object s = this.state;
            if (s instanceof EditorConfig && !(s instanceof EmptyState)) {
                listOf(s).nodes.remove(node);
            }
        }
    }

    // ---- cancelling and completing ----

    /** Starts cancelling with cause; true when the job took it (it was not complete). */
    public final boolean cancelImpl(Throwable cause) {
        Finishing finishing;
        ArrayList notify = new ArrayList();
        ArrayList kids;
        synchronized (this) {
            Object s = this.state;
            if (!(s instanceof EditorConfig)) {
                return false;
            }
            if (s instanceof Finishing) {
                finishing = (Finishing) s;
                if (finishing.rootCause != null) {
                    if (finishing.rootCause != cause && !(cause instanceof CancellationException)) {
                        SuppressUtil.addSuppressed(finishing.rootCause, cause);
                    }
                    return true;
                }
            } else {
                Attachment list = listOf(s);
                list.active = true;
                finishing = new Finishing(list);
                this.state = finishing;
            }
            finishing.rootCause = cause;
            for (Object node : finishing.list.nodes) {
                if (((AbstractJobChild) node).isActive()) {
                    notify.add(node);
                }
            }
            kids = new ArrayList(this.children);
        }
        callHandlers(notify, cause);
        for (Object kid : kids) {
            ((Job) kid).cancelImpl(new JobCancellationException("Parent job is Cancelling", this));
        }
        if (this.parentJob != null && !(cause instanceof CancellationException)) {
            this.parentJob.childCancelled(cause);
        }
        if (onCancelComplete()) {
            Object finalState = makeCompleting(new CancelledResult(cause, false));
            if (finalState != Sentinel.EMPTY) {
                afterCompletion(finalState);
            }
        }
        return true;
    }

    /**
     * Completes the job with proposed (a value or CancelledResult). Returns the final state, or
     * Sentinel.EMPTY when the job now waits for its children or its cancellation completed it.
     */
    public final Object makeCompleting(Object proposed) {
        Throwable failure = proposed instanceof CancelledResult ? ((CancelledResult) proposed).cause : null;
        if (failure != null) {
            // Inside cancelImpl's own call the job is still cancelling, not yet completing.
            if (cancelImpl(failure) && onCancelComplete()) {
                Object s = this.state;
                if (!(s instanceof Finishing) || ((Finishing) s).completing) {
                    return Sentinel.EMPTY;
                }
            }
        }
        Object finalState;
        synchronized (this) {
            Object s = this.state;
            if (!(s instanceof EditorConfig) || (s instanceof Finishing && ((Finishing) s).completing)) {
                throw new IllegalStateException("Job " + this + " is already complete or completing, but is being completed with " + proposed);
            }
            Finishing finishing;
            if (s instanceof Finishing) {
                finishing = (Finishing) s;
            } else {
                Attachment list = listOf(s);
                finishing = new Finishing(list);
                this.state = finishing;
            }
            finishing.completing = true;
            finishing.proposed = proposed;
            if (!this.children.isEmpty()) {
                return Sentinel.EMPTY;
            }
            finalState = finalStateOf(finishing);
        }
        completeWith(finalState);
        return finalState;
    }

    /** The final state a finishing job ends in. Holds the lock. */
    private Object finalStateOf(Finishing finishing) {
        Object proposed = finishing.proposed;
        if (finishing.rootCause == null) {
            return proposed;
        }
        if (proposed instanceof CancelledResult) {
            return proposed;
        }
        return new CancelledResult(finishing.rootCause, false);
    }

    /** Sets the final state, tells the parent, calls onResume and every remaining handler. */
    private void completeWith(Object finalState) {
        ArrayList notify;
        synchronized (this) {
            Object s = this.state;
            notify = new ArrayList(listOf(s).nodes);
            if (s instanceof Finishing && ((Finishing) s).rootCause != null) {
                for (int i = notify.size() - 1; i >= 0; i--) {
                    if (((AbstractJobChild) notify.get(i)).isActive()) {
                        notify.remove(i);
                    }
                }
            }
            this.state = finalState;
        }
        Throwable cause = null;
        if (finalState instanceof CancelledResult) {
            CancelledResult failed = (CancelledResult) finalState;
            cause = failed.cause;
            if (!(cause instanceof CancellationException)) {
                boolean handled = isAttached() || this.parentJob != null || handleJobException(cause);
                if (handled) {
                    failed.makeHandled();
                }
            }
        }
        Coroutine handle = this.parentHandle;
        if (handle != null) {
            handle.dispose();
            this.parentHandle = NO_HANDLE;
        }
        onResume(finalState);
        callHandlers(notify, cause);
    }

    private void callHandlers(ArrayList nodes, Throwable cause) {
        RuntimeException failure = null;
        for (Object node : nodes) {
            try {
                ((AbstractJobChild) node).handleError(cause);
            } catch (Throwable th) {
                if (failure == null) {
                    failure = new RuntimeException("Exception in completion handler " + node + " for " + this, th);
                } else {
                    SuppressUtil.addSuppressed(failure, th);
                }
            }
        }
        if (failure != null) {
            dispatchOutcome(failure);
        }
    }

    @Override
    public String toString() {
        Object s = this.state;
        String stateText;
        if (s instanceof Finishing) {
            stateText = ((Finishing) s).rootCause != null ? "Cancelling" : "Completing";
        } else if (s instanceof EditorConfig) {
            stateText = ((EditorConfig) s).isVisible() ? "Active" : "New";
        } else {
            stateText = s instanceof CancelledResult ? "Cancelled" : "Completed";
        }
        return describe() + '{' + stateText + "}@" + Integer.toHexString(System.identityHashCode(this));
    }
}
