package unnamed;

/** The coroutine scope of one network connection: the work of the connection runs in it. */
public final class ConnectionScope implements CoroutineScope {
    public final CoroutineContext context;

    public ConnectionScope(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.context;
    }
}
