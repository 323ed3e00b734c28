/*
 * Adapts an Android OutcomeReceiver callback to a coroutine continuation, using its own
 * AtomicBoolean value as the received flag.
 */
package unnamed;

import android.os.OutcomeReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

/** Resumes the continuation with the first outcome received; later ones are ignored. */
public final class ContinuationOutcomeReceiver
       extends AtomicBoolean
       implements OutcomeReceiver {

    public final CancellableContinuationImpl continuation;

    public ContinuationOutcomeReceiver(CancellableContinuationImpl continuation) {
        super(/* initialValue = */ false);
        this.continuation = continuation;
    }

    public void onError(Throwable error) {
        // Throws NullPointerException on a null error before the flag is touched.
        error.getClass();
        if (compareAndSet(false, true)) {
            // Errors resume the continuation as a Failure value rather than by throwing.
            Failure failure = new Failure(error);
            continuation.resume(failure);
        }
    }

    public void onResult(Object result) {
        if (compareAndSet(false, true)) {
            continuation.resume(result);
        }
    }

    @Override
    public String toString() {
        return "ContinuationOutcomeReceiver(outcomeReceived = " + get() + ")";
    }
}
