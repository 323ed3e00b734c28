package unnamed;

/**
 * The kinds of on-device event the segmentation controller summarises and logs.
 */
public enum UnknownEventType {
    UNKNOWN_EVENT,
    AGGREGATED_ON_DEVICE_SEGMENTATION,
    ON_DEVICE_SEGMENTATION_CREATE
}
