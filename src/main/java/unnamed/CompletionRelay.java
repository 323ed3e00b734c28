/*
 * Copies one CompletionSource's outcome onto another.
 */
package unnamed;

import java.util.concurrent.CancellationException;

/** Completes {@code target} the way {@code source} completed (given to source.onComplete). */
public final class CompletionRelay implements ResultCallback9 {
    public final CompletionSource source;
    public final CompletionSource target;

    public CompletionRelay(CompletionSource source, CompletionSource target) {
        this.source = source;
        this.target = target;
    }

    @Override
    public Object invoke(Object error) {
        // Cancellation is tested first because a CancellationException is also a Throwable and
        // would otherwise be passed on as a plain failure.
        if (error instanceof CancellationException) {
            target.cancel((CancellationException) error);
        } else if (error != null) {
            target.completeExceptionally((Throwable) error);
        } else {
            // A null error means success, so getCompleted returns the value instead of throwing.
            target.complete(source.getCompleted());
        }
        return KotlinUnit.INSTANCE;
    }
}
