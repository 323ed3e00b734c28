package unnamed;

/**
 * Gives components the other components they depend on, by class.
 */
public interface DependencyContainer {
    /** The component registered for the class, or null when there is none. */
    Object getDependency(Class<?> type);
}
