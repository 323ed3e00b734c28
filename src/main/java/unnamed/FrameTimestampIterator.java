/*
 * Yields evenly spaced frame presentation times in microseconds over a duration at a given frame
 * rate; iterator() restarts from zero.
 */
package unnamed;

public final class FrameTimestampIterator implements LongIterator {

  public final long durationUs;
  public final float frameRate;

  public final int frameCount;
  public final double frameIntervalUs;

  public int index;

  public FrameTimestampIterator(long durationUs, float frameRate, int offset) {
    Assertions.checkArgument(durationUs > 0);
    Assertions.checkArgument(frameRate > 0);
    Assertions.checkArgument(0 < durationUs);
    this.durationUs = durationUs;
    this.frameRate = frameRate;
    // Rounded frame count, at least 1: 2,000,000 us at 30 fps gives 60 frames.
    this.frameCount = Math.max(Math.round(durationUs / 1E06F * frameRate), 1);
    this.frameIntervalUs = 1E06F / frameRate;
  }

  @Override
  public LongIterator iterator() {
    return new FrameTimestampIterator(durationUs, frameRate, 0);
  }

  @Override
  public boolean hasNext() {
    return index < frameCount;
  }

  @Override
  public long next() {
    Assertions.checkState(hasNext());
    // Timestamp is the rounded interval times the index, e.g. index 2 at 30 fps gives 66667.
    long framePresentationTimeUs = Math.round(frameIntervalUs * index++);
    Assertions.checkState(framePresentationTimeUs >= 0);
    return framePresentationTimeUs;
  }
}
