package unnamed;

import android.net.Uri;

/**
 * The period of a progressive stream (one file read start to end): the uri it loads, the source
 * it reads with, the extractor factory (a CallbackAdapter2 of kind 21 over the ExtractorProvider
 * whose extractors are tried), how it reports and the loader it loads on.
 */
public final class ProgressivePeriod implements MediaPeriod {
    public final Uri uri;
    public final DataSource2 dataSource;
    public final CallbackAdapter2 extractorFactory;
    public final DrmSessionManager drmSessionManager;
    public final Timer2 loadErrorHandlingPolicy;
    public final EventDispatcher eventDispatcher;
    public final CachedValue allocator;
    public final String customCacheKey;
    /** Bytes loaded between two checks of whether to go on loading. */
    public final int continueLoadingCheckIntervalBytes;
    public final LoadExecutor loader;

    public ProgressivePeriod(Uri uri, DataSource2 dataSource, CallbackAdapter2 extractorFactory, DrmSessionManager drmSessionManager,
            Timer2 loadErrorHandlingPolicy, EventDispatcher eventDispatcher, CachedValue allocator, String customCacheKey,
            int continueLoadingCheckIntervalBytes, LoadExecutor loader) {
        this.uri = uri;
        this.dataSource = dataSource;
        this.extractorFactory = extractorFactory;
        this.drmSessionManager = drmSessionManager;
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
        this.eventDispatcher = eventDispatcher;
        this.allocator = allocator;
        this.customCacheKey = customCacheKey;
        this.continueLoadingCheckIntervalBytes = continueLoadingCheckIntervalBytes;
        // Without a loader of the caller's, the period loads on one of its own.
        this.loader = loader != null ? loader : new LoadExecutor("ProgressiveMediaPeriod");
    }

    /** Stops loading once the loads already queued are done. */
    public void release() {
        loader.release(null);
    }
}
