package unnamed;

/**
 * The clock that an encoder's timestamps are measured on.
 */
public enum ClockBase {
    UPTIME,
    REALTIME
}
