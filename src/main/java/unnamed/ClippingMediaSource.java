/*
 * Wraps a child media source and exposes only a clipped range of its first window. Each period it
 * creates is wrapped in a ChildPeriod that carries the current clip bounds and is tracked in
 * children. Child timeline refreshes rebuild a ClippingTimeline and publish it. Bounds stay fixed
 * while non-endless periods are live and are recomputed once none remain. A clipping failure is
 * stored and rethrown from maybeThrowSourceInfoError.
 */
package unnamed;

import java.util.ArrayList;

public final class ClippingMediaSource extends ForwardingMediaSource {

    public final long clippingStartUs;
    public final long clippingEndUs;
    public final boolean shouldSkipInitialDiscontinuity;
    public final boolean endless;
    public final boolean relativeToDefault;
    public final boolean allowEndClipping;
    public final ArrayList<ChildPeriod> children;
    public final TimelineWindow window;
    /**
     * Clip bounds in the child's period time: the window default position plus the window offsets.
     * Long.MIN_VALUE in periodEndUs means the end is open.
     */
    public long periodStartUs;
    public long periodEndUs;
    /**
     * Holds the most recent clipped timeline built by refreshClippedTimeline; it is null before
     * the first refresh and after release.
     */
    public ClippingTimeline loadingPeriod;
    /**
     * Set when clipping failed, and it blocks further refreshes until release.
     */
    public IllegalClippingException pendingError;

    public ClippingMediaSource(ClippingConfig config) {
        super(config.mediaSource);
        this.clippingStartUs = config.startUs;
        this.clippingEndUs = config.endUs;
        this.shouldSkipInitialDiscontinuity = config.skipInitialDiscontinuity;
        this.endless = config.endless;
        this.relativeToDefault = config.relativeToDefault;
        this.allowEndClipping = config.allowEndClipping;
        this.children = new ArrayList<>();
        this.window = new TimelineWindow();
    }

    @Override
    public final MediaPeriod createPeriod(PlayerState periodId, CachedValue allocator, long startPositionUs) {
        MediaPeriod period = this.mediaSource.createPeriod(periodId, allocator, startPositionUs);
        // Each period is wrapped with the bounds current at creation and tracked, so later
        // refreshes can update it.
        ChildPeriod child = new ChildPeriod(period, this.shouldSkipInitialDiscontinuity, this.periodStartUs, this.periodEndUs);
        ArrayList childPeriods = this.children;
        childPeriods.add(child);
        return child;
    }

    @Override
    public final void releasePeriod(MediaPeriod period) {
        ArrayList childPeriods = this.children;
        boolean removed = childPeriods.remove(period);
        // Fails when the period is not one created by this source.
        Assertions.checkState(removed);
        MediaPeriod innerPeriod = ((ChildPeriod) period).mediaPeriod;
        this.mediaSource.releasePeriod(innerPeriod);
        // Once the last period is released, a non-endless source re-clips its stored timeline,
        // which recomputes the bounds from the configuration.
        if (childPeriods.isEmpty() && !this.endless) {
            ClippingTimeline clipped = this.loadingPeriod;
            // Throws NullPointerException if no clipped timeline has been built yet.
            clipped.getClass();
            this.refreshClippedTimeline(clipped.timeline);
        }
    }

    @Override
    public final void releaseSourceInternal() {
        super.releaseSourceInternal();
        this.pendingError = null;
        this.loadingPeriod = null;
    }

    @Override
    public final void onChildSourceInfoRefreshed(Timeline timeline) {
        if(this.pendingError != null) {
            return;
        }

        this.refreshClippedTimeline(timeline);
    }

    @Override
    public final void maybeThrowSourceInfoError() {
        try {
            IllegalClippingException error = pendingError;
            if (error != null) {
                // A stored clipping error is thrown ahead of any error from the child source.
                throw error;
            }
            super.maybeThrowSourceInfoError();
        } catch (Throwable throwable) {
            // rethrow throws the original throwable unchanged, checked or not, without wrapping
            // it.
            throw rethrow(throwable);
        }
    }

    @Override
    public final boolean canUpdateMediaItem(MediaItem mediaItem) {
        MediaSourceBase source = this.mediaSource;
        // An item can update in place only when its clipping properties are unchanged and the
        // child source accepts it too.
        return source.getMediaItem().clippingProperties.equals(mediaItem.clippingProperties)
                && source.canUpdateMediaItem(mediaItem);
    }

    public final void refreshClippedTimeline(Timeline timeline) {
        TimelineWindow currentWindow = this.window;
        timeline.getWindow(0, currentWindow);
        long positionUs = currentWindow.defaultPositionUs;
        ClippingTimeline current = this.loadingPeriod;
        long endUs = this.clippingEndUs;
        ArrayList childPeriods = this.children;
        long windowStartUs;
        long windowEndUs;

        // While periods exist on a non-endless source, their stored bounds are kept and only the
        // window offsets are recomputed against the new default position. Otherwise the bounds are
        // recomputed from the configuration and pushed to every child.
        if (current != null && !childPeriods.isEmpty() && !this.endless) {
            windowStartUs = this.periodStartUs - positionUs;
            windowEndUs = endUs != Long.MIN_VALUE ? this.periodEndUs - positionUs : Long.MIN_VALUE;
        } else {
            // Example without relativeToDefault: start 2_000_000, end 5_000_000 and default
            // position 1_000_000 give window offsets 2_000_000 and 5_000_000 and period bounds
            // 3_000_000 and 6_000_000. With relativeToDefault both offsets are shifted by the
            // window duration, so start -3_000_000 on a 10_000_000 window gives 7_000_000.
            windowStartUs = this.clippingStartUs;
            if (relativeToDefault) {
                long durationUs = currentWindow.durationUs;
                windowStartUs += durationUs;
                windowEndUs = endUs != Long.MIN_VALUE ? durationUs + endUs : Long.MIN_VALUE;
            } else {
                windowEndUs = endUs;
            }

            this.periodStartUs = positionUs + windowStartUs;
            // An open end stays Long.MIN_VALUE instead of being offset.
            this.periodEndUs = endUs != Long.MIN_VALUE ? positionUs + windowEndUs : Long.MIN_VALUE;
            int size = childPeriods.size();
            for (int i = 0; i < size; i++) {
                ChildPeriod childPeriod = (ChildPeriod) childPeriods.get(i);
                long startUs = this.periodStartUs;
                long periodEnd = this.periodEndUs;
                childPeriod.startUs = startUs;
                childPeriod.endUs = periodEnd;
            }
        }

        ClippingTimeline clipped;
        try {
            clipped = this.loadingPeriod = new ClippingTimeline(timeline, windowStartUs, windowEndUs, this.allowEndClipping);
        } catch (IllegalClippingException e) {
            // On an invalid clip, the error is stored and copied to every child period, and no
            // timeline is published.
            this.pendingError = e;
            for (int i = 0; i < childPeriods.size(); i++) {
                ((ChildPeriod) childPeriods.get(i)).pendingError = this.pendingError;
            }
            return;
        }

        refreshSourceInfo(clipped);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
