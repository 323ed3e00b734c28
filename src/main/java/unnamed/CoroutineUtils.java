package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * A log record type, registered with its encoder (CoroutineUtilsEncoder) in the log encoder registry; the
 * registration uses no members of it. Also holds the timed run of a suspending block
 * ({@link #awaitResult}).
 */
public final class CoroutineUtils {

    /**
     * Runs block (a suspend lambda taking the timeout's coroutine as receiver) and returns its
     * result, or null when it has not finished within timeMillis (it is then cancelled with a
     * TimeoutCancellationException). timeMillis of 0 or less returns null at once. Other failures
     * of the block are thrown. continuation is the caller's; an AwaitResultContinuation passed back
     * (top bit of its label set) resumes a timed run that suspended.
     */
    public static Object awaitResult(long timeMillis, Function2 block, Continuation continuation) {
        AwaitResultContinuation frame;
        if (continuation instanceof AwaitResultContinuation && (((AwaitResultContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (AwaitResultContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new AwaitResultContinuation(continuation);
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0: {
                ResultKt.unwrapOrThrow(result);
                if (timeMillis <= 0L) {
                    return null;
                }
                ObjectRef coroutineRef = new ObjectRef();
                frame.type = coroutineRef;
                frame.label = 1;
                try {
                    TimeoutCoroutine coroutine = new TimeoutCoroutine(timeMillis, frame);
                    coroutineRef.element = coroutine;
                    return setupTimeout(coroutine, frame, block);
                } catch (TimeoutCancellationException e) {
                    if (e.coroutine == coroutineRef.element) {
                        return null;
                    }
                    throw e;
                }
            }
            case 1: {
                if (result instanceof Failure) {
                    Throwable error = ((Failure) result).exception;
                    if (error instanceof TimeoutCancellationException && ((TimeoutCancellationException) error).coroutine == frame.type.element) {
                        return null;
                    }
                    throw BaseContinuation.rethrow(error);
                }
                return result;
            }
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /**
     * Arms the timeout on the caller's dispatcher (or the fallback timer) and starts block on this
     * thread. Returns its result when it finished without suspending; otherwise the suspension
     * marker, and frame is resumed when the coroutine completes.
     */
    private static Object setupTimeout(TimeoutCoroutine coroutine, AwaitResultContinuation frame, Function2 block) {
        Object dispatcher = frame.getContext().get(ContextElementKey.INTERCEPTOR);
        Delay delay = dispatcher instanceof Delay ? (Delay) dispatcher : FallbackDelay.INSTANCE;
        Coroutine timeout = delay.invokeOnTimeout(coroutine.timeMillis, coroutine, coroutine.getContext());
        coroutine.invokeOnCompletion(false, true, new ResultCallback9() {
            @Override
            public Object invoke(Object cause) {
                timeout.dispose();
                return KotlinUnit.INSTANCE;
            }
        });
        Object outcome;
        try {
            outcome = CoroutineUtils3.runSuspend(block, coroutine, coroutine);
        } catch (Throwable error) {
            outcome = new CancelledResult(error, false);
        }
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        Object state;
        try {
            state = coroutine.makeCompleting(outcome);
        } catch (IllegalStateException alreadyCompleting) {
            // Cancelled by the timeout meanwhile: the completion resumes frame.
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        if (state == Sentinel.EMPTY) {
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        if (state instanceof CancelledResult) {
            Throwable cause = ((CancelledResult) state).cause;
            if (!(cause instanceof TimeoutCancellationException) || ((TimeoutCancellationException) cause).coroutine != coroutine) {
                throw BaseContinuation.rethrow(cause);
            }
            if (outcome instanceof CancelledResult) {
                throw BaseContinuation.rethrow(((CancelledResult) outcome).cause);
            }
            return outcome;
        }
        return Sentinel.unbox(state);
    }
}
