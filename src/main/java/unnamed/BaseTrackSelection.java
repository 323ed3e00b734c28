package unnamed;

import java.util.List;

/**
 * A choice among some tracks of one track group. A track can be excluded for a while; the
 * selection then moves to another track.
 */
public abstract class BaseTrackSelection {
    public final TrackGroup group;
    /** Number of selectable tracks. */
    public final int length;
    /** Indices into group of the selectable tracks. */
    public final int[] tracks;
    /** Per track, the elapsed-realtime millis until which it is excluded (0 when it is not). */
    public final long[] excludeUntilTimes;

    protected BaseTrackSelection(TrackGroup group, int[] tracks) {
        if (tracks.length == 0) {
            throw new IllegalStateException();
        }
        this.group = group;
        this.tracks = tracks.clone();
        this.length = tracks.length;
        this.excludeUntilTimes = new long[length];
    }

    /** Excludes the track at index until nowMs + durationMs. */
    public final void exclude(int index, long durationMs, long nowMs) {
        excludeUntilTimes[index] = Math.max(excludeUntilTimes[index], nowMs + durationMs);
    }

    /** Whether the track at index is still excluded at nowMs. */
    public final boolean isBlacklisted(long nowMs, int index) {
        return excludeUntilTimes[index] > nowMs;
    }

    public abstract void updateSelection(long positionUs, long bufferedDurationUs, long availableDurationUs,
            List queue, MediaChunk[] chunkIterators);

    public abstract Object getSelectionData();

    public abstract int getSelectedIndex();

    public abstract int getSelectionReason();
}
