package unnamed;

/** A camera a use case can be bound to. */
public interface Connection {
}
