package unnamed;

/**
 * How many log events were dropped, and why.
 */
public final class DroppedEvents {
    public final long eventsDroppedCount;
    public final Object reason;

    public DroppedEvents(long eventsDroppedCount, Object reason) {
        this.eventsDroppedCount = eventsDroppedCount;
        this.reason = reason;
    }
}
