package unnamed;

/**
 * Something coroutines are started in: it gives the context they run with.
 *
 * <p>Implementations name their one method in two ways; each passes the call on to the other, so
 * whichever one an implementation overrides answers both.
 */
public interface CoroutineScope {
    default CoroutineContext getCoroutineContext() {
        return getContext();
    }

    default CoroutineContext getContext() {
        return getCoroutineContext();
    }
}
