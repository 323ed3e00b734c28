package unnamed;

/**
 * The current time.
 */
public interface WallClock extends TimeSource3 {
    long nowNanos();
}
