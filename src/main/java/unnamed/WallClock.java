package unnamed;

/**
 * The current time.
 */
public interface WallClock {
    long nowNanos();
}
