package unnamed;

/**
 * A media source built over one child source: it prepares the child with the transfer listener it
 * was prepared with, hears the child's timelines in onChildSourceInfoRefreshed (which publishes
 * them unchanged unless overridden) and releases the child with itself.
 */
public abstract class ForwardingMediaSource extends MediaSourceBase implements SourceCaller {
    public final MediaSourceBase mediaSource;
    public TransferListener transferListener;

    public ForwardingMediaSource(MediaSourceBase mediaSource) {
        this.mediaSource = mediaSource;
    }

    @Override
    public final void prepareSourceInternal(TransferListener transferListener) {
        this.transferListener = transferListener;
        prepareSource();
    }

    /** Runs once this source is prepared; by default the child is prepared at once. */
    public void prepareSource() {
        prepareChildSource();
    }

    public final void prepareChildSource() {
        this.mediaSource.prepareSource(this, this.transferListener, this.eventDispatcher);
    }

    @Override
    public final void onSourceInfoRefreshed(MediaSourceBase source, Timeline timeline) {
        onChildSourceInfoRefreshed(timeline);
    }

    /** A new timeline of the child. */
    public void onChildSourceInfoRefreshed(Timeline timeline) {
        refreshSourceInfo(timeline);
    }

    /** The id the child's period id has for this source's listeners. */
    public PlayerState mapChildPeriodId(PlayerState childId) {
        return childId;
    }

    /** The child's period: this source adds nothing to it. */
    @Override
    public MediaPeriod createPeriod(PlayerState id, CachedValue allocator, long startPositionUs) {
        return this.mediaSource.createPeriod(id, allocator, startPositionUs);
    }

    @Override
    public void releasePeriod(MediaPeriod period) {
        this.mediaSource.releasePeriod(period);
    }

    @Override
    public Timeline getInitialTimeline() {
        return this.mediaSource.getInitialTimeline();
    }

    @Override
    public boolean isSingleWindow() {
        return this.mediaSource.isSingleWindow();
    }

    @Override
    public MediaItem getMediaItem() {
        return this.mediaSource.getMediaItem();
    }

    @Override
    public final void checkSourceError() {
        maybeThrowSourceInfoError();
    }

    /** Passes on the child's source error, if it has one. */
    public void maybeThrowSourceInfoError() {
        this.mediaSource.checkSourceError();
    }

    @Override
    public void releaseSourceInternal() {
        this.mediaSource.releaseSource(this);
    }
}
