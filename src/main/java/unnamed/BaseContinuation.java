package unnamed;

import java.io.Serializable;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * A continuation made from a suspending body: each resume runs the next step of the body, and the
 * finished result goes on to the completion continuation.
 */
public abstract class BaseContinuation implements Continuation, Serializable {
    public final Continuation completion;

    public BaseContinuation(Continuation completion) {
        this.completion = completion;
    }

    /** Runs the body up to its next suspension; returns the result, or COROUTINE_SUSPENDED. */
    public abstract Object invokeSuspend(Object result);

    /** Called once the body has finished, before the completion is resumed. */
    public void dispose() {
    }

    /** The context this continuation runs with. */
    public CoroutineContext getDefaultContext() {
        return getContext();
    }

    /**
     * Runs the body with the result; when it finishes, resumes the completion with what it
     * returned or threw. Nested bodies are resumed in this loop, not by recursion.
     */
    @Override
    public final void resumeWith(Object result) {
        BaseContinuation current = this;
        Object param = result;
        while (true) {
            Continuation completion = current.completion;
            completion.getClass();
            Object outcome;
            try {
                Object value = current.invokeSuspend(param);
                if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return;
                }
                outcome = value;
            } catch (Throwable th) {
                outcome = new Failure(th);
            }
            current.dispose();
            if (completion instanceof BaseContinuation) {
                current = (BaseContinuation) completion;
                param = outcome;
            } else {
                completion.resumeWith(outcome);
                return;
            }
        }
    }

    /**
     * Makes the coroutine of this body for the receiver and completion; only bodies made from a
     * suspending lambda can do it.
     */
    public Continuation create(Object receiver, Continuation completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    /** The coroutine of this body for the receiver, finishing into completion. */
    public Continuation createCoroutineUnintercepted(Continuation completion, Object receiver) {
        return create(receiver, completion);
    }

    /** Throws the throwable as it is, checked or not. */
    public static RuntimeException rethrow(Throwable th) {
        BaseContinuation.<RuntimeException>sneaky(th);
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneaky(Throwable th) throws T {
        throw (T) th;
    }

    @Override
    public String toString() {
        return "Continuation at " + getClass().getName();
    }
}
