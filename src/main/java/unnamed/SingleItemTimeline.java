package unnamed;

/**
 * The timeline shown for a media item before its source has one: one placeholder window over one
 * placeholder period, with unknown duration, dynamic, at position 0.
 */
public final class SingleItemTimeline extends Timeline {
    public final MediaItem mediaItem;

    public SingleItemTimeline(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    @Override
    public int getWindowCount() {
        return 1;
    }

    @Override
    public TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs) {
        window.set(TimelineWindow.SINGLE_UID, windowItem(this.mediaItem), null, TimelineWindow.TIME_UNSET, TimelineWindow.TIME_UNSET,
                TimelineWindow.TIME_UNSET, false, true, null, 0L, TimelineWindow.TIME_UNSET, 0, 0, 0L);
        window.isPlaceholder = true;
        return window;
    }

    @Override
    public int getPeriodCount() {
        return 1;
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        Object id = setIds ? PlaceholderTimeline.PLACEHOLDER_ID : null;
        return period.set(id, id, 0, TimelineWindow.TIME_UNSET, 0L, null, true);
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        return uid == PlaceholderTimeline.PLACEHOLDER_ID ? 0 : -1;
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        return PlaceholderTimeline.PLACEHOLDER_ID;
    }

    /** The item a window shows for a source's media item: the same media id. */
    public static androidx.media3.common.MediaItem windowItem(MediaItem mediaItem) {
        return new androidx.media3.common.MediaItem.Builder().setMediaId(mediaItem.mediaId).build();
    }
}
