package unnamed;

/** Publishes events to the components that subscribed to their type. */
public interface EventPublisher {
    void publish(Object event);
}
