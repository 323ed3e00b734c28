package unnamed;

/**
 * Something with a lifecycle (an activity, a fragment, their hosts) that lifecycle callbacks
 * are told about.
 */
public interface ComponentOwner {
}
