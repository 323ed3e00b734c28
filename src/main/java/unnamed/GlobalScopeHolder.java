package unnamed;

/**
 * The scope of coroutines tied to no job: they live as long as the app and nothing cancels them
 * together.
 */
public final class GlobalScopeHolder implements CoroutineScope {
    public static final GlobalScopeHolder INSTANCE = new GlobalScopeHolder();

    private GlobalScopeHolder() {
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return EmptyContext.INSTANCE;
    }
}
