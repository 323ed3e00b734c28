package unnamed;

/**
 * Makes one component from the container of the components it depends on.
 */
public interface ServiceFactory {
    Object createServices(DependencyContainer container);
}
