package unnamed;

/** One subscriber of a listener set: its item, told of each index until it is cancelled. */
public final class Subscription {
    /** Told the index of each change. */
    public interface Listener {
        void onIndex(int index);
    }

    public final Object item;
    public final Listener listener;
    public boolean cancelled;
    /** Set once the subscriber has been notified. */
    public boolean notified;

    public Subscription(Object item, Listener listener) {
        this.item = item;
        this.listener = listener;
    }
}
