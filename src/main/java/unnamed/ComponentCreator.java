package unnamed;

/**
 * Builds one component from the components the container holds.
 */
public interface ComponentCreator {
    Object createComponent(DependencyContainer container);
}
