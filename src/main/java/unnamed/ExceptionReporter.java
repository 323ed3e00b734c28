package unnamed;

public class ExceptionReporter extends AbstractCoroutine {
    @Override // unnamed.AbstractCoroutine
    public final boolean handleJobException(Throwable th) {
        CoroutineExceptionHandling.handle(context, th);
        return true;
    }

    /** Hands a failure of work run for this coroutine to its context's exception handler. */
    public final void report(Exception e) {
        CoroutineExceptionHandling.handle(context, e);
    }

    public ExceptionReporter(CoroutineContext coroutineContext, boolean z, boolean z2) {
        super(coroutineContext, z, z2);
    }
}
