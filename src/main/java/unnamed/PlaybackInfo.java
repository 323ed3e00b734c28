/*
 * Describes where playback stands: timeline and period identifiers, window and period indices,
 * positions and buffered durations, all fixed at construction. Alongside these sit mutable player
 * flags such as loading, play-when-ready, suppression, parameters, error and track selection, and
 * isPlaying combines three of them.
 */
package unnamed;

import java.util.Objects;

public final class PlaybackInfo {

    public final long positionUs;
    public final Timeline timeline;
    public final int windowIndex;
    public final PlayerState periodId;
    public final long windowPositionUs;
    public final Timeline bufferedTimeline;
    public final int periodIndex;
    public final PlayerState bufferedPeriodId;
    public final long contentBufferedUs;
    public final long totalBufferedUs;

    // Player-state role (FieldWriter reads these to tell listeners); not part of equality.
    public boolean isLoading;
    /** 1 idle, 2 buffering, 3 ready, 4 ended. */
    public int playbackState = 1;
    public boolean playWhenReady;
    public int playWhenReadyChangeReason;
    /**
     * Zero means not suppressed; any other value keeps isPlaying false.
     */
    public int playbackSuppressionReason;
    public PlaybackParameters playbackParameters;
    public BundledException playbackError;
    public TrackSelectorResult trackSelectorResult;

    public PlaybackInfo(
            long positionUs,
            Timeline timeline,
            int windowIndex,
            PlayerState periodId,
            long windowPositionUs,
            Timeline bufferedTimeline,
            int periodIndex,
            PlayerState bufferedPeriodId,
            long contentBufferedUs,
            long totalBufferedUs) {
        this.positionUs = positionUs;
        this.timeline = timeline;
        this.windowIndex = windowIndex;
        this.periodId = periodId;
        this.windowPositionUs = windowPositionUs;
        this.bufferedTimeline = bufferedTimeline;
        this.periodIndex = periodIndex;
        this.bufferedPeriodId = bufferedPeriodId;
        this.contentBufferedUs = contentBufferedUs;
        this.totalBufferedUs = totalBufferedUs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires exactly the same class, so null or an object of any other type is unequal.
        if (obj == null || PlaybackInfo.class != obj.getClass()) {
            return false;
        }
        PlaybackInfo that = (PlaybackInfo) obj;
        // Cheap primitive comparisons come first, so most mismatches exit before any object equals
        // call.
        return this.positionUs == that.positionUs
                && this.windowIndex == that.windowIndex
                && this.windowPositionUs == that.windowPositionUs
                && this.periodIndex == that.periodIndex
                && this.contentBufferedUs == that.contentBufferedUs
                && this.totalBufferedUs == that.totalBufferedUs
                && this.timeline.equals(that.timeline)
                && Objects.equals(this.periodId, that.periodId)
                && Objects.equals(this.bufferedTimeline, that.bufferedTimeline)
                && Objects.equals(this.bufferedPeriodId, that.bufferedPeriodId);
    }

    @Override
    public final int hashCode() {
        // Hashes the same ten fields that equals compares, so equal snapshots always share a hash
        // code; Objects.hash boxes the primitives.
        return Objects.hash(
                this.positionUs,
                this.timeline,
                this.windowIndex,
                this.periodId,
                this.windowPositionUs,
                this.bufferedTimeline,
                this.periodIndex,
                this.bufferedPeriodId,
                this.contentBufferedUs,
                this.totalBufferedUs);
    }

    /** Playing: ready, asked to play and not suppressed. */
    public boolean isPlaying() {
        // E.g. state 3, playWhenReady true and suppression 0 give true; state 2 (buffering) gives
        // false whatever the other flags say.
        return this.playbackState == 3 && this.playWhenReady && this.playbackSuppressionReason == 0;
    }
}
