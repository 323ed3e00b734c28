package unnamed;

/** Holds the receiver that events for it are passed on to. */
public final class EventReceiverHolder {
    public final Object receiver;

    public EventReceiverHolder(Object receiver) {
        this.receiver = receiver;
    }
}
