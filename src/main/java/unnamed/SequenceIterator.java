package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Iterator over the values a generator coroutine yields. nextStep is the coroutine's next step:
 * resuming it runs the block until it calls {@link #yield} (one value ready) or finishes (the
 * iterator is then done, through this iterator's own resumeWith).
 */
public final class SequenceIterator implements Iterator, Continuation {
    private static final int NOT_READY = 0;
    private static final int READY = 1;
    private static final int DONE = 2;

    public Continuation nextStep;
    private int state = NOT_READY;
    private Object nextValue;

    @Override
    public boolean hasNext() {
        while (state == NOT_READY) {
            Continuation step = nextStep;
            nextStep = null;
            if (step == null) {
                state = DONE;
                break;
            }
            step.resumeWith(KotlinUnit.INSTANCE);
        }
        return state == READY;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        state = NOT_READY;
        Object value = nextValue;
        nextValue = null;
        return value;
    }

    /** Called by the block: hands value to the iterator and suspends until the next one is asked for. */
    public Object yield(Object value, Continuation continuation) {
        nextValue = value;
        state = READY;
        nextStep = continuation;
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyContext.INSTANCE;
    }

    /** The block finished: a failure is thrown to the caller of hasNext. */
    @Override
    public void resumeWith(Object result) {
        state = DONE;
        if (result instanceof Failure) {
            throw BaseContinuation.rethrow(((Failure) result).exception);
        }
    }
}
