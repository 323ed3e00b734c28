package unnamed;

/**
 * get passes the call straight to the volatile delegate. delegate must be assigned before get is
 * called.
 */
public final class LazyProvider implements Provider2 {
    public static final ContextLoader emptyFactory = new ContextLoader(5);
    public static final Supplier defaultFactory = new Supplier(5);
    public volatile Provider2 delegate;
    public ContextLoader factory;

    @Override
    public final Object get() {
        return delegate.get();
    }
}
