package unnamed;

/**
 * The wrapped timeline with every window showing a newer media item.
 */
public final class UpdatedTimeline extends ForwardingTimeline {
    public final MediaItem mediaItem;

    public UpdatedTimeline(Timeline timeline, MediaItem mediaItem) {
        super(timeline);
        this.mediaItem = mediaItem;
    }

    @Override
    public TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs) {
        super.getWindow(windowIndex, window, defaultPositionProjectionUs);
        window.mediaItem = SingleItemTimeline.windowItem(this.mediaItem);
        return window;
    }
}
