package unnamed;

/** One event to tell each listener of a player. */
public interface ListenerEvent extends EventConsumer {
    void dispatchResult(Object listener);

    /** Tells listener of the event. */
    @Override
    default void accept(Object listener) {
        dispatchResult(listener);
    }
}
