/*
 * Maps between byte positions and times using two parallel arrays, with the times held in
 * milliseconds. getSeekPoints and getPositionTimeUs both go through interpolate, which takes an
 * index from binarySearchFloor and interpolates linearly toward the following point.
 */
package unnamed;

import android.util.Pair;

/** A {@link SeekMap3} that linearly interpolates between known (position, time) points. */
public final class IndexSeekMap implements SeekMap3 {
  public final long[] positions;
  public final long[] times;
  public final long durationUs;

  public IndexSeekMap(long durationUs, long[] positions, long[] times) {
    this.positions = positions;
    this.times = times;
    // -9223372036854775807L means no duration was given; the last known time is used instead
    this.durationUs =
        durationUs == -9223372036854775807L ? MediaUtil.msToUs(times[times.length - 1])
            : durationUs;
  }

  @Override
  public boolean isSeekable() {
    return true;
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }

  @Override
  public KeyPair getSeekPoints(long timeUs) {
    // The time is clamped to 0..durationUs and converted to ms first; the same point is returned
    // as both seek candidates.
    Pair<Long, Long> result =
        interpolate(MediaUtil.usToMs(MediaUtil.constrainValue(timeUs, 0, durationUs)), this.times,
            this.positions);
    TimePosition timePosition =
        new TimePosition(MediaUtil.msToUs(result.first), result.second);
    return new KeyPair(timePosition, timePosition);
  }

  @Override
  public long getPositionTimeUs(long position) {
    return MediaUtil.msToUs(interpolate(position, positions, times).second);
  }

  /** Returns {@code value} paired with the target value interpolated between the nearest known points. */
  public static Pair<Long, Long> interpolate(long value, long[] sourceValue,
                                             long[] targetValue) {
    // Example: positions {0, 1000, 2000} and times {0, 500, 1500}; if position 1500 yields index
    // 1, progress is 0.5 and the time is 500 + 0.5 * 1000 = 1000 ms.
    int index = MediaUtil.binarySearchFloor(sourceValue, value, true);
    long sourceValueBefore = sourceValue[index];
    long targetValueBefore = targetValue[index];
    // At the last point the known point itself is returned, not the requested value.
    if (index == sourceValue.length - 1) {
      return Pair.create(sourceValueBefore, targetValueBefore);
    }
    long sourceValueAfter = sourceValue[index + 1];
    long targetValueAfter = targetValue[index + 1];
    // Two equal source values give progress 0, which avoids a divide by zero.
    double progress = sourceValueAfter == sourceValueBefore ? 0.0
        : ((double) value - sourceValueBefore) / (sourceValueAfter - sourceValueBefore);
    return Pair.create(
        value,
        targetValueBefore + (long) (progress * (targetValueAfter - targetValueBefore)));
  }

  @Override
  public long getStartOffset() {
    return -1L;
  }

  @Override
  public int getPriority() {
    return Integer.MIN_VALUE + 1;
  }
}
