package unnamed;

/** A coroutine exception handler that is given each uncaught failure alone. */
public interface ThrowableHandler extends CoroutineExceptionHandling.Handler {
    void onFailure(Throwable throwable);

    @Override
    default void handleException(CoroutineContext context, Throwable exception) {
        onFailure(exception);
    }
}
