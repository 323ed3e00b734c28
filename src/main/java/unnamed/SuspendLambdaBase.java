package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * A continuation made from a suspending lambda of the given arity: invoke makes a fresh copy with
 * create and runs its body with invokeSuspend; what the body returns or throws goes on to the
 * completion. Lambdas written in Kotlin take a Kotlin completion and are resumed by Kotlin code.
 */
public abstract class SuspendLambdaBase extends KotlinResumable {
    /** How many arguments the lambda takes, the continuation not counted. */
    public final int arity;
    public final Continuation completion;

    public SuspendLambdaBase(int arity, Continuation completion) {
        this.arity = arity;
        this.completion = completion;
    }

    /** For a Kotlin completion: a failure goes on to it as a Kotlin failure. */
    public SuspendLambdaBase(int arity, kotlin.coroutines.Continuation<?> completion) {
        this(arity, completion == null || completion instanceof Continuation
                ? (Continuation) completion : new KotlinCompletion(completion));
    }

    public int getArity() {
        return arity;
    }

    /** The completion's context; a lambda made without a completion has none, and this throws. */
    @Override
    public CoroutineContext getContext() {
        return completion.getContext();
    }

    /** Runs the body up to its next suspension; returns the result, or COROUTINE_SUSPENDED. */
    public abstract Object invokeSuspend(Object result);

    @Override
    public final void resumeWithValue(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
            if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return;
            }
        } catch (Throwable th) {
            outcome = new Failure(th);
        }
        completion.resumeWith(outcome);
    }

    /** A copy of this lambda bound to the argument, finishing into completion. */
    public Continuation create(Continuation completion, Object value) {
        throw new UnsupportedOperationException("create(Continuation;Any?) has not been overridden");
    }

    /** The same for a Kotlin completion. */
    public kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object value) {
        throw new UnsupportedOperationException("create(Continuation;Any?) has not been overridden");
    }

    @Override
    public String toString() {
        return "Continuation at " + getClass().getName();
    }

    /** Hands a result on to a Kotlin continuation, a Failure as a Kotlin failure. */
    private static final class KotlinCompletion implements Continuation {
        private final kotlin.coroutines.Continuation<Object> target;

        @SuppressWarnings("unchecked")
        KotlinCompletion(kotlin.coroutines.Continuation<?> target) {
            this.target = (kotlin.coroutines.Continuation<Object>) target;
        }

        @Override
        public CoroutineContext getContext() {
            kotlin.coroutines.CoroutineContext context = target.getContext();
            return context instanceof CoroutineContext ? (CoroutineContext) context : EmptyContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            target.resumeWith(result instanceof Failure
                    ? kotlin.ResultKt.createFailure(((Failure) result).exception) : result);
        }
    }
}
