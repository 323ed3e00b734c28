package unnamed;

/**
 * Clock readings in microseconds: one that keeps counting in deep sleep, one monotonic.
 */
public interface MicrosClock {
    long elapsedRealtimeMicros();

    long monotonicMicros();
}
