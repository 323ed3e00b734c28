package unnamed;

/**
 * The component the cloud API component depends on, looked up by its class; no members of it are
 * used.
 */
public final class CloudDependency {
}
