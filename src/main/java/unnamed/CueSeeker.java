/*
 * Seeks within a media stream using one track's cue points. The constructor turns that track's
 * cues into parallel arrays of times, cluster positions, byte sizes and durations held by a
 * CueIndex, which answers getSeekPoints. With no cues for the track, the stream is unseekable and
 * every seek maps to zero.
 */
package unnamed;

import android.util.SparseArray;

import java.util.Arrays;
import java.util.List;

public final class CueSeeker implements SeekMap2 {

    public final SparseArray cues;
    public final long durationUs;
    public final int trackId;

    public final CueIndex index;

    public CueSeeker(
            final SparseArray cues,
            final long durationUs,
            final int trackId,
            final long cuesContentPosition,
            final long cuesContentSize
    ) {
        this.cues = cues;
        this.durationUs = durationUs;
        this.trackId = trackId;
        final List<CuePoint> cuesForTrack = ((List<CuePoint>) cues.get(trackId));
        CueIndex cueIndex;
        if ((cuesForTrack != null) && !cuesForTrack.isEmpty()) {
            final int size = cuesForTrack.size();
            int[] sizes = new int[size];
            long[] positions = new long[size];
            long[] durationsUs = new long[size];
            long[] timesUs = new long[size];
            for (int t = 0; t < size; t = t + 1) {
                final CuePoint cuePoint = cuesForTrack.get(t);
                timesUs[t] = cuePoint.timeUs;
                positions[t] = cuePoint.clusterPosition;
            }
            final int lastIndex = size - 1;
            int t = 0;
            // Each cue except the last spans up to the next cue: its size is the position gap and
            // its duration is the time gap.
            while (t < lastIndex) {
                sizes[t] = ((int) (positions[t + 1] - positions[t]));
                durationsUs[t] = (timesUs[t + 1] - timesUs[t]);
                t = t + 1;
            }
            t = lastIndex;
            // The last cue kept is the latest one whose time is below the total duration, never
            // going under index 0; it runs to the end of the cue content and of the stream.
            // Example: times 0, 1000000, 2000000 at positions 100, 500, 900 with durationUs
            // 1500000 keeps two cues, the second sized cuesContentPosition+cuesContentSize-500
            // with duration 500000.
            while ((t > 0) && (timesUs[t] >= durationUs)) {
                t = t - 1;
            }
            sizes[t] = ((int) (((cuesContentPosition + cuesContentSize - positions[t]))));
            durationsUs[t] = (durationUs - timesUs[t]);
            // Cues after the kept one are dropped by trimming all four arrays to the same length.
            if (t < lastIndex) {
                LogUtil.warn("MatroskaExtractor", "Discarding trailing cue points with timestamps greater than total duration.");
                final int newSize = t + 1;
                sizes = Arrays.copyOf(sizes, newSize);
                positions = Arrays.copyOf(positions, newSize);
                durationsUs = Arrays.copyOf(durationsUs, newSize);
                timesUs = Arrays.copyOf(timesUs, newSize);
            }
            cueIndex = new CueIndex(sizes, positions, durationsUs, timesUs);
        } else {
            cueIndex = null;
        }
        this.index = cueIndex;
    }

    @Override
    public final boolean isSeekable() {
        if (((this.cues.get(trackId) == null) || ((List<CuePoint>) this.cues.get(trackId)).isEmpty())) {
            return false;
        }
        return true;
    }

    @Override
    public final KeyPair getSeekPoints(final long timeUs) {
        final CueIndex index = this.index;
        if (index!=null) {
            return index.getSeekPoints(timeUs);
        } else {
            return new KeyPair(TimePosition.ZERO, TimePosition.ZERO);
        }
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }
}
