package unnamed;

/**
 * The account side a {@link ConnectionHandle} is attached to.
 */
public interface ConnectionTarget {
}
