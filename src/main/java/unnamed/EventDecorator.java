package unnamed;

/** A transport backend that adds its own metadata to an event before it is stored. */
public interface EventDecorator {
    EventInternal decorate(EventInternal event);
}
