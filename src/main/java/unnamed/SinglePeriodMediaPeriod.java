package unnamed;

/**
 * The period of a source of one sample (a side-loaded subtitle file): what it loads, how it reports
 * and the loader it loads on.
 */
public final class SinglePeriodMediaPeriod implements MediaPeriod {
    public final DataSpec dataSpec;
    public final SourceBitmapLoader.Factory dataSourceFactory;
    public final TransferListener transferListener;
    public final TrackFormat format;
    public final long durationUs;
    public final Timer2 loadErrorHandlingPolicy;
    public final EventDispatcher eventDispatcher;
    public final boolean treatLoadErrorsAsEndOfStream;
    public final LoadExecutor loader;

    public SinglePeriodMediaPeriod(DataSpec dataSpec, SourceBitmapLoader.Factory dataSourceFactory, TransferListener transferListener,
            TrackFormat format, long durationUs, Timer2 loadErrorHandlingPolicy, EventDispatcher eventDispatcher,
            boolean treatLoadErrorsAsEndOfStream, LoadExecutor loader) {
        this.dataSpec = dataSpec;
        this.dataSourceFactory = dataSourceFactory;
        this.transferListener = transferListener;
        this.format = format;
        this.durationUs = durationUs;
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
        this.eventDispatcher = eventDispatcher;
        this.treatLoadErrorsAsEndOfStream = treatLoadErrorsAsEndOfStream;
        // Without a loader of the caller's, the period loads on one of its own.
        this.loader = loader != null ? loader : new LoadExecutor("SingleSampleMediaPeriod");
    }
}
