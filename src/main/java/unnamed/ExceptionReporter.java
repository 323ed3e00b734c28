package unnamed;

public class ExceptionReporter extends AbstractCoroutine {
    @Override // unnamed.AbstractCoroutine
    public final boolean handleJobException(Throwable th) {
        CoroutineExceptionHandling.handle(context, th);
        return true;
    }

    public ExceptionReporter(CoroutineContext coroutineContext, boolean z, boolean z2) {
        super(coroutineContext, z, z2);
    }
}
