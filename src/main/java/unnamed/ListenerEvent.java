package unnamed;

/** One event to tell each listener of a player. */
public interface ListenerEvent {
    void dispatchResult(Object listener);
}
