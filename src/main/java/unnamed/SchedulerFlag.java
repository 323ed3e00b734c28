package unnamed;

/** A device condition a scheduled upload waits for. */
public enum SchedulerFlag {
    DEVICE_IDLE
}
