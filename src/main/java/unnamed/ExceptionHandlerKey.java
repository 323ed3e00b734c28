package unnamed;

/** The key a coroutine exception handler is registered under (CoroutineExceptionHandling.KEY). */
public final class ExceptionHandlerKey {
    public static final CoroutineContext.Key INSTANCE = CoroutineExceptionHandling.KEY;

    private ExceptionHandlerKey() {
    }
}
