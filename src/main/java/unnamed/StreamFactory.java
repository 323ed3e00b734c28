/*
 * Builds a SinglePeriodMediaSource for each MediaItem. Every source shares the pool, the selector
 * wrapped around the given ExtractorProvider and the Timer2 created once in the constructor, with
 * a fixed buffer size of 1048576 (1024 × 1024). The DRM session manager is looked up separately
 * for each item.
 */
package unnamed;

public final class StreamFactory implements FrameCallback {
    public final int bufferSize;
    public final SourceBitmapLoader.Factory connectionPool;
    public final CallbackAdapter2 routeSelector;
    public final Timer2 policy;
    public final DrmManagerProvider routeFinder;

    public StreamFactory(SourceBitmapLoader.Factory connectionPool, ExtractorProvider routeSelector2) {
        CallbackAdapter2 routeSelector = new CallbackAdapter2(21, routeSelector2);
        DrmManagerProvider routeFinder = new DrmManagerProvider();
        Timer2 policy = new Timer2(10);
        this.connectionPool = connectionPool;
        this.routeSelector = routeSelector;
        this.routeFinder = routeFinder;
        this.policy = policy;
        this.bufferSize = 1048576;
    }

    @Override
    public final MediaSourceBase createRequest(MediaItem item) {
        DrmSessionManager request;

        // Throws NullPointerException for an item without localConfiguration, before any lookup.
        item.localConfiguration.getClass();

        request = routeFinder.get(item);
        int bufferSize = this.bufferSize;
        SourceBitmapLoader.Factory pool = connectionPool;
        CallbackAdapter2 selector = routeSelector;
        Timer2 timeout = policy;
        MediaSourceBase request2 = new SinglePeriodMediaSource(item, pool, selector, request, timeout, bufferSize, null);

        return request2;
    }

}
