package unnamed;

/** Something coroutines are started in: it gives the context they run with. */
public interface CoroutineScope {
    CoroutineContext getCoroutineContext();
}
