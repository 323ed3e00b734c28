package unnamed;

/** The set of player events (Player.EVENT_* numbers) that happened in one round. */
public final class EventsWrapper {
    public final SparseBoolSet events;

    public EventsWrapper(SparseBoolSet events) {
        this.events = events;
    }

    /** True when any of the events happened. */
    public boolean containsAny(int... events) {
        return this.events.containsAny(events);
    }
}
