package unnamed;

/**
 * A record ready to be logged: the filled slots of one event and the kind of record they form
 * (0: timing summary).
 */
public final class EventPayload {
    public final FiveSlotHolder slots;
    public final int kind;

    public EventPayload(FiveSlotHolder slots, int kind) {
        this.slots = slots;
        this.kind = kind;
    }
}
