package unnamed;

/** An object whose native resources are cleaned once it is no longer reachable. */
public interface CleanableResource {
}
