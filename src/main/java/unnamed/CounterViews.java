package unnamed;

/** The upload side of the transport runtime: sends the events kept in store to their backends. */
public final class CounterViews {
    public final LogStore store;

    public CounterViews(LogStore store) {
        this.store = store;
    }
}
