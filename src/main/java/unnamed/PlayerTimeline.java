/*
 * Wraps a Media3 timeline. Counts, period uid lookups and window navigation are passed straight to
 * it. getWindow and getPeriod first fill a scratch Media3 object held in a field, then copy what
 * they need into the caller's out object. Each query overwrites that scratch object, so its
 * contents only hold until the next query.
 */
package unnamed;

/**
 * The app's {@link Timeline} over a Media3 timeline, so the base player's queries (windows, next and
 * previous indexes) read what the held Media3 player plays. Windows and periods are copied into the
 * caller's {@link TimelineWindow} and {@link Period} on each query.
 */
public final class PlayerTimeline extends Timeline {
    public final androidx.media3.common.Timeline timeline;
    /**
     * Scratch window reused by every getWindow call instead of allocating one per query.
     */
    private final androidx.media3.common.Timeline.Window window = new androidx.media3.common.Timeline.Window();
    private final androidx.media3.common.Timeline.Period period = new androidx.media3.common.Timeline.Period();

    public PlayerTimeline(androidx.media3.common.Timeline timeline) {
        this.timeline = timeline;
    }

    @Override
    public int getWindowCount() {
        return timeline.getWindowCount();
    }

    @Override
    public TimelineWindow getWindow(int windowIndex, TimelineWindow out, long defaultPositionProjectionUs) {
        androidx.media3.common.Timeline.Window w = timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
        // Copies the Media3 window field by field into out; two of the time slots are always
        // TIME_UNSET and the last argument is always 0.
        out.set(w.uid, w.mediaItem, w.manifest, w.windowStartTimeMs, TimelineWindow.TIME_UNSET,
                w.getDefaultPositionMs(), w.isSeekable, w.isDynamic, w.liveConfiguration,
                w.positionInFirstPeriodUs, TimelineWindow.TIME_UNSET, w.firstPeriodIndex, w.lastPeriodIndex, 0L);
        // The epoch offset, duration and placeholder flag are assigned after set(...), so they
        // always reflect the Media3 window as well.
        out.epochOffsetMs = w.elapsedRealtimeEpochOffsetMs;
        out.durationUs = w.durationUs;
        out.isPlaceholder = w.isPlaceholder;
        return out;
    }

    @Override
    public int getPeriodCount() {
        return timeline.getPeriodCount();
    }

    @Override
    public Period getPeriod(int periodIndex, Period out, boolean setIds) {
        // setIds is passed through, so when it is false the Media3 period may leave id and uid
        // unset and out receives them that way.
        androidx.media3.common.Timeline.Period p = timeline.getPeriod(periodIndex, period, setIds);
        return out.set(p.id, p.uid, p.windowIndex, p.durationUs, p.positionInWindowUs, null, p.isPlaceholder);
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        return timeline.getIndexOfPeriod(uid);
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        return timeline.getUidOfPeriod(periodIndex);
    }

    @Override
    public int getFirstWindowIndex(boolean shuffleModeEnabled) {
        return timeline.getFirstWindowIndex(shuffleModeEnabled);
    }

    @Override
    public int getLastWindowIndex(boolean shuffleModeEnabled) {
        return timeline.getLastWindowIndex(shuffleModeEnabled);
    }

    @Override
    public int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        // Repeat mode and shuffle go unchanged to Media3, which returns C.INDEX_UNSET (-1) when
        // there is no next window.
        return timeline.getNextWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
    }

    @Override
    public int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        return timeline.getPreviousWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
    }
}
