package unnamed;

import android.os.Looper;

import java.util.function.Supplier;

/**
 * A progressive stream (one file read start to end, e.g. an mp3, an mp4 or an ADTS stream) as a
 * source of one period. Its timeline has one window of unknown duration, neither seekable nor
 * live.
 */
public final class SinglePeriodMediaSource extends MediaSourceBase {
    public final MediaItem mediaItem;
    public final SourceBitmapLoader.Factory dataSourceFactory;
    /** A CallbackAdapter2 of kind 21: the extractors each period tries, over an ExtractorProvider. */
    public final CallbackAdapter2 extractorFactory;
    public final DrmSessionManager drmSessionManager;
    public final Timer2 loadErrorHandlingPolicy;
    public final int continueLoadingCheckIntervalBytes;
    /** Makes each period's loader; null when each period makes its own. */
    public final Supplier<LoadExecutor> loaderSupplier;
    /** Set by prepareSourceInternal. */
    public TransferListener transferListener;

    public SinglePeriodMediaSource(MediaItem mediaItem, SourceBitmapLoader.Factory dataSourceFactory, CallbackAdapter2 extractorFactory,
            DrmSessionManager drmSessionManager, Timer2 loadErrorHandlingPolicy, int continueLoadingCheckIntervalBytes,
            Supplier<LoadExecutor> loaderSupplier) {
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
        this.extractorFactory = extractorFactory;
        this.drmSessionManager = drmSessionManager;
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
        this.continueLoadingCheckIntervalBytes = continueLoadingCheckIntervalBytes;
        this.loaderSupplier = loaderSupplier;
    }

    @Override
    public MediaItem getMediaItem() {
        return mediaItem;
    }

    /** The timeline needs no loading, so there is no error to report. */
    @Override
    public void checkSourceError() {
    }

    @Override
    public void prepareSourceInternal(TransferListener transferListener) {
        this.transferListener = transferListener;
        drmSessionManager.attach(Looper.myLooper(), eventDispatcher);
        drmSessionManager.initialize();
        notifySourceInfoRefreshed();
    }

    /** A period of the stream; the source must be prepared. */
    @Override
    public MediaPeriod createPeriod(PlayerState id, CachedValue allocator, long startPositionUs) {
        DataSource2 dataSource = dataSourceFactory.createDataSource();
        if (transferListener != null) {
            dataSource.addTransferListener(transferListener);
        }
        LocalConfig localConfiguration = (LocalConfig) mediaItem.localConfiguration;
        EventDispatcher dispatcher = new EventDispatcher(eventListeners.listeners, 0, id);
        return new ProgressivePeriod(localConfiguration.uri, dataSource, extractorFactory, drmSessionManager,
                loadErrorHandlingPolicy, dispatcher, allocator, localConfiguration.customCacheKey,
                continueLoadingCheckIntervalBytes, loaderSupplier != null ? loaderSupplier.get() : null);
    }

    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) {
        ((ProgressivePeriod) mediaPeriod).release();
    }

    @Override
    public void releaseSourceInternal() {
        drmSessionManager.release();
    }

    private void notifySourceInfoRefreshed() {
        refreshSourceInfo(new SinglePeriodTimeline(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L,
                -9223372036854775807L, 0L, 0L, false, false, false, null, mediaItem, null));
    }
}
