package unnamed;

/**
 * One entry of the service list that {@link ServiceHolder} holds; it carries no data of its own.
 */
public final class ServiceEntry {
}
