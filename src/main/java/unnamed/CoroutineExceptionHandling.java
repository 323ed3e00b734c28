package unnamed;

/**
 * Where an exception a coroutine can't pass to anyone goes: the context's handler element when it
 * has one, else the current thread's uncaught-exception handler.
 */
public final class CoroutineExceptionHandling {
    /** The key a {@link Handler} is found under in a context. */
    public static final ContextElementKey KEY = new ContextElementKey(1);

    private CoroutineExceptionHandling() {
    }

    /** A context element that takes the uncaught exceptions of the coroutines in its context. */
    public interface Handler extends CoroutineContext.Element {
        void handleException(CoroutineContext context, Throwable exception);
    }

    public static void handle(CoroutineContext context, Throwable exception) {
        try {
            CoroutineContext.Element element = context.get(KEY);
            if (element instanceof Handler) {
                ((Handler) element).handleException(context, exception);
                return;
            }
        } catch (Throwable handlerFailure) {
            if (handlerFailure != exception) {
                RuntimeException wrapped = new RuntimeException("Exception while trying to handle coroutine exception", handlerFailure);
                SuppressUtil.addSuppressed(wrapped, exception);
                exception = wrapped;
            }
        }
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, exception);
        }
    }
}
