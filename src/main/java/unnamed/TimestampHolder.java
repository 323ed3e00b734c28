package unnamed;

/**
 * Mutable holder of one long nanosecond timestamp, which starts at zero.
 */
public final class TimestampHolder {
  public long lastUpdateNanos;
}
