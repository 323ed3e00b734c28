/*
 * A coroutine that is its own Job and its own continuation. The constructor can register with the
 * parent Job2 found in the given context, and it keeps that context with this coroutine added.
 * startWith runs a two-argument block in a mode chosen by ordinal. resumeWith turns the block's
 * result or failure into a final state through makeCompleting and afterCompletion. onResume splits
 * such a state into the onCancelled and onSuccess hooks, which do nothing unless a subclass
 * overrides them.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class AbstractCoroutine extends Job implements CoroutineScope, Continuation {
    public final CoroutineContext context;

    public AbstractCoroutine(CoroutineContext context, final boolean initParentJob, final boolean active) {
        super(active);
        // The parent is looked up in the context as it was passed in, before plus(this) below adds
        // this coroutine to it.
        if (initParentJob) this.initParentJob((Job2) context.get(Job2.Key));

        this.context = context.plus(this);
    }

    @Override
    public final CoroutineContext getContext() {
        return this.context;
    }

    // CoroutineScope
    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.context;
    }

    @Override
    public final void resumeWith(Object result) {
        Throwable throwable = Result.exceptionOrNull(result);
        // A failure becomes a CancelledResult with its handled flag false; a success value goes to
        // makeCompleting unchanged.
        Object state = throwable != null ? new CancelledResult(throwable, false) : result;

        Object finalState = this.makeCompleting(state);
        // When makeCompleting returns Sentinel.EMPTY there is no final state for this call, so
        // afterCompletion is skipped.
        if (finalState == Sentinel.EMPTY) {
            return;
        }
        this.afterCompletion(finalState);
    }

    @Override
    public final void onResume(Object value) {
        if (value instanceof CancelledResult) {
            CancelledResult cancelledResult = (CancelledResult) value;
            // The handled flag is read through the atomic field updater, and only the value 1
            // counts as handled.
            onCancelled(cancelledResult.cause, CancelledResult.handledUpdater.get(cancelledResult) == 1);
        } else {
            onSuccess(value);
        }
    }

    public void onCancelled(Throwable throwable, boolean handled) {
    }

    public void onSuccess(Object result) {
    }

    @Override
    public final void dispatchOutcome(Throwable outcome) {
        CoroutineExceptionHandling.handle(this.context, outcome);
    }

    @Override
    public final String nameString() {
        return getClass().getSimpleName() + " was cancelled";
    }

    public final void startWith(CoroutineStart coroutineStart, AbstractCoroutine receiver, Function2 block) {
        // Ordinals select the mode: 0 is DEFAULT, 1 is LAZY (nothing happens here), 2 is ATOMIC
        // and 3 is UNDISPATCHED; any other ordinal goes to Logger2.unreachable.
        int j = coroutineStart.ordinal();

        KotlinUnit unit = KotlinUnit.INSTANCE;
        if (j == 0) { // DEFAULT mode
            try {
                // DEFAULT creates the coroutine, intercepts it and dispatches the resume. Dispatch
                // failures complete this coroutine with the failure and are rethrown.
                DispatchUtils.resumeDispatched(CoroutineUtils3.getIntercepted(CoroutineUtils3.createCoroutine(receiver, this, block)), unit);
            } catch (Throwable throwable) {
                // A DispatchException is unwrapped to its kind before this coroutine is completed
                // with it as a failure.
                this.resumeWith(ResultKt.wrapFailure(throwable instanceof DispatchException ? ((DispatchException) throwable).kind : throwable));
                throw BaseContinuation.rethrow(throwable);
            }
        } else {
            if (j != 1) {
                if (j != 2) {
                    if (j != 3) {
                        Logger2.unreachable();
                    } else {
                        // UNDISPATCHED mode
                        Object result;
                        try {
                            CoroutineContext context = this.context;
                            // The previous value is saved so that the finally block can restore it
                            // even when the block throws.
                            Object oldValue = CoroutineUtils2.tryFetchElement(context, null);

                            try {
                                if (block instanceof BaseContinuation) {
                                    FunctionArity.markArity(2, block);
                                    result = block.invoke(receiver, this);
                                } else {
                                    result = CoroutineUtils3.runSuspend(block, receiver, this);
                                }
                            } finally {
                                CoroutineUtils2.restore(context, oldValue);
                            }
                        } catch (Throwable throwable) {
                            // Unlike DEFAULT, this mode completes the coroutine with the failure
                            // and returns without rethrowing.
                            this.resumeWith(ResultKt.wrapFailure(throwable instanceof DispatchException ? ((DispatchException) throwable).kind : throwable));
                            return;
                        }

                        // COROUTINE_SUSPENDED means the block has not finished, so completion is
                        // left for later; any other value is the block's result and completes the
                        // coroutine now.
                        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return;
                        }
                        this.resumeWith(result);
                        return;
                    }
                } else {
                    // ATOMIC mode
                    block.getClass();
                    // The block.getClass() call above only rejects a null block. The resume here
                    // bypasses DispatchUtils and has none of the failure handling that DEFAULT
                    // has.
                    CoroutineUtils3.getIntercepted(CoroutineUtils3.createCoroutine(receiver, this, block)).resumeWith(unit);
                }
            }
            // LAZY mode does not start here
        }
    }
}
