package unnamed;

/**
 * The publisher a component that declared no published events gets: publishing anything is an
 * error.
 */
public final class RestrictedEventPublisher implements EventPublisher {
    @Override
    public void publish(Object event) {
        throw new IllegalArgumentException("Attempting to publish an undeclared event " + event + ".");
    }
}
