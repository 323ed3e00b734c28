package unnamed;

/** Takes one event (a result, a state or a value) and acts on it. */
public interface EventConsumer {
    void accept(Object event);
}
