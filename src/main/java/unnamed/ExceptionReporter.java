package unnamed;

public class ExceptionReporter extends AbstractCoroutine {
    @Override // unnamed.AbstractCoroutine
    public final boolean handleException(Throwable th) {
        ErrorLog.record(context, th);
        return true;
    }

    public ExceptionReporter(CoroutineContext coroutineContext, boolean z, boolean z2) {
        super(coroutineContext, z, z2);
    }
}
