package unnamed;

/**
 * The clock a camera's frame timestamps are measured on: uptime (which stops in deep sleep) or
 * realtime (which keeps counting).
 */
public enum TaskListener {
    UPTIME,
    REALTIME
}
