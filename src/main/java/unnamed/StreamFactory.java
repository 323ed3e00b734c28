package unnamed;

public final class StreamFactory implements FrameCallback {
    public final int bufferSize;
    public final ConnectionPool connectionPool;
    public final CallbackAdapter2 routeSelector;
    public final Timer2 policy;
    public final CachedValue routeFinder;

    public StreamFactory(ConnectionPool connectionPool, Allocator routeSelector2) {
        CallbackAdapter2 routeSelector = new CallbackAdapter2(21, routeSelector2);
        CachedValue routeFinder = new CachedValue(18);
        Timer2 policy = new Timer2(10);
        this.connectionPool = connectionPool;
        this.routeSelector = routeSelector;
        this.routeFinder = routeFinder;
        this.policy = policy;
        this.bufferSize = 1048576;
    }

    @Override
    public final MediaSourceBase createRequest(MediaItem item) {
        SessionFactory3 request;

        item.localConfiguration.getClass();

        request = routeFinder.get(item);
        int bufferSize = this.bufferSize;
        ConnectionPool pool = connectionPool;
        CallbackAdapter2 selector = routeSelector;
        Timer2 timeout = policy;
        MediaSourceBase request2 = new SinglePeriodMediaSource(item, pool, selector, request, timeout, bufferSize, null);

        return request2;
    }

}
