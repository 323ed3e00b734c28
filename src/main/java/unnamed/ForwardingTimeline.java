/*
 * Wraps another Timeline and answers every query by calling it with the same arguments. Window and
 * period counts and the first, last, next and previous window lookups are final, so they always
 * match the wrapped timeline. Subclasses may override only getIndexOfPeriod, getPeriod,
 * getUidOfPeriod and getWindow to change what a window or period reports.
 */
package unnamed;

public abstract class ForwardingTimeline extends Timeline {
    /**
     * The wrapped timeline; every query here goes straight to it.
     */
    public final Timeline timeline;

    public ForwardingTimeline(Timeline timeline) {
        this.timeline = timeline;
    }

    @Override // unnamed.Timeline
    public final int getFirstWindowIndex(boolean z) {
        return this.timeline.getFirstWindowIndex(z);
    }

    @Override // unnamed.Timeline
    public int getIndexOfPeriod(Object obj) {
        return this.timeline.getIndexOfPeriod(obj);
    }

    @Override // unnamed.Timeline
    public final int getLastWindowIndex(boolean z) {
        return this.timeline.getLastWindowIndex(z);
    }

    @Override // unnamed.Timeline
    public final int getNextWindowIndex(int i, int repeatMode, boolean z) {
        return this.timeline.getNextWindowIndex(i, repeatMode, z);
    }

    @Override // unnamed.Timeline
    public Period getPeriod(int i, Period period, boolean z) {
        return this.timeline.getPeriod(i, period, z);
    }

    @Override // unnamed.Timeline
    public final int getPeriodCount() {
        return this.timeline.getPeriodCount();
    }

    @Override // unnamed.Timeline
    public final int getPreviousWindowIndex(int i, int repeatMode, boolean z) {
        return this.timeline.getPreviousWindowIndex(i, repeatMode, z);
    }

    @Override // unnamed.Timeline
    public Object getUidOfPeriod(int i) {
        return this.timeline.getUidOfPeriod(i);
    }

    @Override // unnamed.Timeline
    public TimelineWindow getWindow(int i, TimelineWindow window, long j) {
        return this.timeline.getWindow(i, window, j);
    }

    @Override // unnamed.Timeline
    public final int getWindowCount() {
        return this.timeline.getWindowCount();
    }
}
