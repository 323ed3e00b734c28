package unnamed;

/** The set of event flags that happened together, as told to a player listener. */
public final class ListenerAdapter {
    public final SparseBoolSet flags;

    public ListenerAdapter(SparseBoolSet flags) {
        this.flags = flags;
    }

    /** Whether any of the given events happened. */
    public boolean contains(int... events) {
        return this.flags.containsAny(events);
    }
}
