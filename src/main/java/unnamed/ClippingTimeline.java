/*
 * Presents another timeline as if it began at startUs and ended at endUs. The constructor checks
 * and resolves the bounds once. The window and period getters then refill the caller's objects
 * from the wrapped timeline's first window and period, shifted by startUs, so nothing is cached
 * between calls.
 */
package unnamed;

/**
 * A one-period timeline clipped to [startUs, endUs) of its window. Building it fails with
 * reason 1 when the timeline has more than one period, 2 when a start past 0 can't be sought to,
 * 3 when the start is after the end.
 */
public final class ClippingTimeline extends Timeline {
    public final Timeline timeline;
    public final long startUs;
    public final long endUs;
    public final long durationUs;
    public final boolean isDynamic;

    public ClippingTimeline(Timeline timeline, long startUs, long endUs, boolean allowEndClipping)
            throws IllegalClippingException {
        if (timeline.getPeriodCount() != 1) {
            throw new IllegalClippingException(1);
        }
        TimelineWindow window = timeline.getWindow(0, new TimelineWindow());
        // A negative start is treated as 0, so the seekability check only fires for a real offset
        // into the window.
        startUs = Math.max(0L, startUs);
        if (!window.isPlaceholder && startUs != 0L && !window.isSeekable) {
            throw new IllegalClippingException(2);
        }
        // Example: an end of Long.MIN_VALUE on a 10 s window resolves to 10,000,000 µs, and an end
        // of 12 s on the same window is then capped to 10 s.
        long resolvedEndUs = endUs == Long.MIN_VALUE ? window.durationUs : Math.max(0L, endUs);
        if (window.durationUs != TimelineWindow.TIME_UNSET) {
            if (resolvedEndUs > window.durationUs) {
                resolvedEndUs = window.durationUs;
            }
            if (startUs > resolvedEndUs) {
                throw new IllegalClippingException(3);
            }
        }
        this.timeline = timeline;
        this.startUs = startUs;
        this.endUs = resolvedEndUs;
        // An unknown end leaves the duration unknown; otherwise start 2 s and end 10 s give 8 s.
        this.durationUs = resolvedEndUs == TimelineWindow.TIME_UNSET ? TimelineWindow.TIME_UNSET : resolvedEndUs - startUs;
        // The clipped window stays dynamic only when the clip runs to the wrapped window's end or
        // that end is unknown.
        this.isDynamic = window.isDynamic && (resolvedEndUs == TimelineWindow.TIME_UNSET
                || (window.durationUs != TimelineWindow.TIME_UNSET && resolvedEndUs == window.durationUs));
    }

    @Override
    public int getWindowCount() {
        return timeline.getWindowCount();
    }

    @Override
    public TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs) {
        // Window 0 is always read, whatever windowIndex is asked, with a projection of 0.
        timeline.getWindow(0, window, 0L);
        window.positionInFirstPeriodUs += startUs;
        window.durationUs = durationUs;
        window.isDynamic = isDynamic;
        if (window.defaultPositionUs != TimelineWindow.TIME_UNSET) {
            long position = Math.max(window.defaultPositionUs, startUs);
            if (endUs != TimelineWindow.TIME_UNSET) {
                position = Math.min(position, endUs);
            }
            // The default position is clamped into [startUs, endUs] and made relative to the clip.
            // With a start of 2 s, a default of 1 s becomes 0 and a default of 5 s becomes 3 s.
            window.defaultPositionUs = position - startUs;
        }
        return window;
    }

    @Override
    public int getPeriodCount() {
        return 1;
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        timeline.getPeriod(0, period, setIds);
        // The position becomes relative to the clipped start, and the period's duration counts
        // from there to the clip's end.
        long positionInWindow = period.positionInWindow - startUs;
        long periodDurationUs = durationUs == TimelineWindow.TIME_UNSET ? TimelineWindow.TIME_UNSET : durationUs - positionInWindow;
        return period.set(period.id, period.uid, 0, periodDurationUs, positionInWindow, period.segments,
                period.isPlaceholder);
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        return timeline.getIndexOfPeriod(uid);
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        return timeline.getUidOfPeriod(periodIndex);
    }
}
