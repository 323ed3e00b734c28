package unnamed;

/**
 * The structure of what a player plays: a list of windows (what the user sees as items) and of
 * periods (the pieces of media behind them). Queries fill a caller's {@link TimelineWindow} or
 * {@link Period}, so callers reuse one instance. Repeat modes: 0 off, 1 repeat one, 2 repeat all.
 * Shuffle is not modelled by this base class: windows go in list order either way.
 */
public abstract class Timeline {
    /** A timeline with no windows and no periods. */
    public static final Timeline EMPTY = new PlayerTimeline(androidx.media3.common.Timeline.EMPTY);

    public abstract int getWindowCount();

    public abstract TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs);

    public abstract int getPeriodCount();

    public abstract Period getPeriod(int periodIndex, Period period, boolean setIds);

    /** The index of the period with this uid, or -1 when there is none. */
    public abstract int getIndexOfPeriod(Object uid);

    public abstract Object getUidOfPeriod(int periodIndex);

    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }

    public final TimelineWindow getWindow(int windowIndex, TimelineWindow window) {
        return getWindow(windowIndex, window, 0L);
    }

    /**
     * The period holding the given window position (the window's default one when unset) and the
     * position within that period, kept below a known period duration; null when the window has
     * no default position.
     */
    public final android.util.Pair<Object, Long> getPeriodPosition(TimelineWindow window, Period period, int windowIndex, long windowPositionUs) {
        getWindow(windowIndex, window, 0L);
        if (windowPositionUs == TimelineWindow.TIME_UNSET) {
            windowPositionUs = window.defaultPositionUs;
            if (windowPositionUs == TimelineWindow.TIME_UNSET) {
                return null;
            }
        }
        int periodIndex = window.firstPeriodIndex;
        getPeriod(periodIndex, period, false);
        while (periodIndex < window.lastPeriodIndex && period.positionInWindow != windowPositionUs
                && getPeriod(periodIndex + 1, period, false).positionInWindow <= windowPositionUs) {
            periodIndex++;
        }
        getPeriod(periodIndex, period, true);
        long periodPositionUs = windowPositionUs - period.positionInWindow;
        if (period.durationUs != TimelineWindow.TIME_UNSET) {
            periodPositionUs = Math.min(periodPositionUs, period.durationUs - 1);
        }
        return android.util.Pair.create(period.uid, Math.max(0L, periodPositionUs));
    }

    /** Fills the period with the given uid, ids included. */
    public Period getPeriodByUid(Object uid, Period period) {
        return getPeriod(getIndexOfPeriod(uid), period, true);
    }

    /** The first window index, or -1 for an empty timeline. */
    public int getFirstWindowIndex(boolean shuffleModeEnabled) {
        return isEmpty() ? -1 : 0;
    }

    /** The last window index, or -1 for an empty timeline. */
    public int getLastWindowIndex(boolean shuffleModeEnabled) {
        return isEmpty() ? -1 : getWindowCount() - 1;
    }

    /**
     * The window after windowIndex: the same one in repeat mode 1, the first one after the last in
     * repeat mode 2, and -1 after the last otherwise.
     */
    public int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        if (repeatMode == 1) {
            return windowIndex;
        }
        if (windowIndex == getLastWindowIndex(shuffleModeEnabled)) {
            return repeatMode == 2 ? getFirstWindowIndex(shuffleModeEnabled) : -1;
        }
        return windowIndex + 1;
    }

    /**
     * The window before windowIndex: the same one in repeat mode 1, the last one before the first in
     * repeat mode 2, and -1 before the first otherwise.
     */
    public int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        if (repeatMode == 1) {
            return windowIndex;
        }
        if (windowIndex == getFirstWindowIndex(shuffleModeEnabled)) {
            return repeatMode == 2 ? getLastWindowIndex(shuffleModeEnabled) : -1;
        }
        return windowIndex - 1;
    }
}
