package unnamed;

import android.util.Range;

/**
 * Keeps an exponential moving average of the ratio between reference time deltas and
 * presentation time deltas, clamped to the configured range.
 */
public final class FrameRateEstimator {
  public long lastTimestamp;
  public long lastReference;
  public double smoothedRate;
  public Range rateRange;

  /**
   * Updates the average with the timing of a new frame.
   *
   * @param presentationTimeUs The presentation time of the new frame.
   * @param algorithmTimeUs The reference time of the new frame.
   */
  public final void update(long presentationTimeUs, long algorithmTimeUs) {
    ArgumentChecks.checkArgument(presentationTimeUs != -9223372036854775807L);
    ArgumentChecks.checkArgument(algorithmTimeUs != -9223372036854775807L);
    double rate;
    // If there is no previous frame, the rate starts at the upper bound of the range. The value
    // -9223372036854775807 marks a timestamp as unset.
    if (lastTimestamp == -9223372036854775807L || lastReference == -9223372036854775807L) {
      rate = (Double) rateRange.getUpper();
    } else if (presentationTimeUs == lastTimestamp) {
      rate = (Double) rateRange.getUpper();
    } else {
      // For example, a reference delta of 50 over a presentation delta of 100 gives a rate of 0.5.
      rate = (algorithmTimeUs - lastReference) / ((double) (presentationTimeUs - lastTimestamp));
    }
    rate = (Double) rateRange.clamp(rate);
    final float smoothingCoefficient = 0.2f;
    // The new sample gets 20% of the weight. For example, a smoothed rate of 1.0 and a new rate of
    // 0.5 give 0.9.
    smoothedRate = smoothedRate * (1 - smoothingCoefficient) + rate * smoothingCoefficient;
    lastTimestamp = presentationTimeUs;
    lastReference = algorithmTimeUs;
  }

  /**
   * Resets the average to the upper bound of the range and forgets the last frame.
   */
  public final void reset() {
    this.smoothedRate = (Double) rateRange.getUpper();
    this.lastTimestamp = -9223372036854775807L;
    this.lastReference = -9223372036854775807L;
  }

  /**
   * Sets the expected input frame rate.
   *
   * @param frameRate The input frame rate in frames per second.
   */
  public final void setFrameRate(float frameRate) {
    ArgumentChecks.checkArgument(frameRate > 0.0F);
    double frameDurationUs = 1.0 / frameRate;
    // The range is 0 to 1/frameRate. For example, 30 gives a range of about 0 to 0.0333.
    rateRange = new Range(0D, frameDurationUs);
    // Resetting restarts the average at the new upper bound and forgets the previous frame.
    reset();
  }
}
