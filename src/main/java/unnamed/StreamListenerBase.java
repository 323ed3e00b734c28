package unnamed;

/**
 * Marks a class that observes a component's lifecycle; the events it takes are declared by the
 * interfaces that extend this one.
 */
public interface StreamListenerBase {
}
