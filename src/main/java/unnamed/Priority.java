package unnamed;

/**
 * How urgently a telemetry event is sent: DEFAULT, VERY_LOW (may wait for good conditions) or
 * HIGHEST (sent as soon as possible). {@link PriorityMapping} turns each into its wire number.
 */
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
