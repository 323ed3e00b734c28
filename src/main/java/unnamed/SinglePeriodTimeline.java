/*
 * Describes one window over one period from fixed values set at construction. getWindow turns the
 * microsecond duration and default position into milliseconds, moving the default position on by
 * the projection for dynamic windows. getPeriod makes the period run from its own start to the
 * window's end. Each index argument is ignored, since index 0 is the only one. Any period lookup
 * by uid matches only the shared UID object.
 */
package unnamed;

/**
 * A timeline of one window over one period of known or unknown (C.TIME_UNSET) duration: the
 * window starts windowPositionInPeriodUs into the period, and playback starts
 * windowDefaultStartPositionUs into the window.
 */
public final class SinglePeriodTimeline extends Timeline {
    /** The uid of the single period. */
    public static final Object UID = new Object();

    public final long presentationStartTimeMs;
    public final long windowStartTimeMs;
    public final long elapsedRealtimeEpochOffsetMs;
    public final long durationUs;
    public final long windowPositionInPeriodUs;
    public final long windowDefaultStartPositionUs;
    public final boolean isSeekable;
    public final boolean isDynamic;
    public final boolean suppressPositionProjection;
    public final Object manifest;
    public final MediaItem mediaItem;
    public final LiveConfig liveConfiguration;

    public SinglePeriodTimeline(long presentationStartTimeMs, long windowStartTimeMs, long elapsedRealtimeEpochOffsetMs,
            long durationUs, long windowPositionInPeriodUs, long windowDefaultStartPositionUs, boolean isSeekable,
            boolean isDynamic, boolean suppressPositionProjection, Object manifest, MediaItem mediaItem,
            LiveConfig liveConfiguration) {
        this.presentationStartTimeMs = presentationStartTimeMs;
        this.windowStartTimeMs = windowStartTimeMs;
        this.elapsedRealtimeEpochOffsetMs = elapsedRealtimeEpochOffsetMs;
        this.durationUs = durationUs;
        this.windowPositionInPeriodUs = windowPositionInPeriodUs;
        this.windowDefaultStartPositionUs = windowDefaultStartPositionUs;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
        this.suppressPositionProjection = suppressPositionProjection;
        this.manifest = manifest;
        this.mediaItem = mediaItem;
        this.liveConfiguration = liveConfiguration;
    }

    @Override
    public int getWindowCount() {
        return 1;
    }

    /**
     * The window, from 0 to its duration. In a dynamic window the default position is moved on by
     * defaultPositionProjectionUs, and becomes unknown when that passes the end.
     */
    @Override
    public TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs) {
        long defaultPositionUs = windowDefaultStartPositionUs;
        // Projection applies only to a dynamic window that has not suppressed it and only for a
        // nonzero amount. Example: a default of 2,000,000 us, a projection of 500,000 us and a
        // duration of 10,000,000 us give 2,500,000 us. A projection of 9,000,000 us gives
        // 11,000,000 us, which passes the end, so the position becomes unset.
        if (isDynamic && !suppressPositionProjection && defaultPositionProjectionUs != 0) {
            // With no known duration there is no end to check the projected position against, so
            // the default position is given up.
            if (durationUs == TimelineWindow.TIME_UNSET) {
                defaultPositionUs = TimelineWindow.TIME_UNSET;
            } else {
                defaultPositionUs += defaultPositionProjectionUs;
                if (defaultPositionUs > durationUs) {
                    defaultPositionUs = TimelineWindow.TIME_UNSET;
                }
            }
        }
        // TIME_UNSET is checked first so the marker is passed through rather than divided. Integer
        // division truncates, so 1,999,999 us becomes 1999 ms.
        long endTimeMs = durationUs == TimelineWindow.TIME_UNSET ? TimelineWindow.TIME_UNSET : durationUs / 1000L;
        long defaultPositionMs = defaultPositionUs == TimelineWindow.TIME_UNSET ? TimelineWindow.TIME_UNSET : defaultPositionUs / 1000L;
        return window.set(TimelineWindow.SINGLE_UID, SingleItemTimeline.windowItem(mediaItem), manifest, 0L, endTimeMs,
                defaultPositionMs, isSeekable, isDynamic, null, windowPositionInPeriodUs, 0L, 0, 0, 0L);
    }

    @Override
    public int getPeriodCount() {
        return 1;
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        // Period ids are filled only when the caller asks for them; otherwise both are null.
        Object id = setIds ? UID : null;
        // The period covers the offset before the window plus the window itself. Example: a
        // duration of 10,000,000 us with the window 3,000,000 us in gives 13,000,000 us.
        long periodDurationUs = durationUs == TimelineWindow.TIME_UNSET ? TimelineWindow.TIME_UNSET : durationUs + windowPositionInPeriodUs;
        // The negated window offset is passed, so a window 3,000,000 us into the period gives
        // -3,000,000.
        return period.set(id, id, 0, periodDurationUs, -windowPositionInPeriodUs, null, false);
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        // Only the UID object itself matches, because Object.equals compares identity. Any other
        // uid, null included, gives -1.
        return UID.equals(uid) ? 0 : -1;
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        return UID;
    }
}
