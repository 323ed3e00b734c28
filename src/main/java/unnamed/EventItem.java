package unnamed;

/** One camera event as a row of the event list. */
public final class EventItem {
    public final Event2 event;

    public EventItem(Event2 event) {
        this.event = event;
    }
}
