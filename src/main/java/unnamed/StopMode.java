/*
 * Three modes: start, stop, or stop and also reset a replay cache.
 */
package unnamed;

public enum StopMode {
    START,
    STOP,
    STOP_AND_RESET_REPLAY_CACHE
}
