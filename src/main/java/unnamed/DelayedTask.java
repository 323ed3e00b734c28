/*
 * Holds a pending request, a continuation, and a delay in nanoseconds that is handed to the
 * superclass; run resumes the continuation with the request, and toString appends the
 * continuation's text.
 */
package unnamed;

public final class DelayedTask extends DelayedTask2 {

    public final PendingRequest request;
    public final CancellableContinuationImpl dispatcher;
    /** Handler-dispatcher role: the handler the delayed block was posted to. */
    public android.os.Handler handler;

    public DelayedTask(PendingRequest request, long delayNanos, CancellableContinuationImpl dispatcher) {
        super(delayNanos);
        this.request = request;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void run() {
        this.dispatcher.resumeOn(this.request);
    }

    // Object:

    @Override
    public final String toString() {
        return super.toString() + this.dispatcher;
    }
}
