package unnamed;

/**
 * One data update waiting in a store's queue; ack is completed with the updated data, or failed
 * when the update cannot run.
 */
public final class ScopeHolder {
    public final EventList ack;

    public ScopeHolder(EventList ack) {
        this.ack = ack;
    }
}
