/*
 * Declares one method, nowNanos, that returns a long time reading.
 */
package unnamed;

public interface TimeSource3 {
    long nowNanos();
}
