package unnamed;

/** Receives one event and passes it on. */
public interface EventReceiver {
    void onEvent(Object event);
}
