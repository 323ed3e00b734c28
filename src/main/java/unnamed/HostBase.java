package unnamed;

/**
 * Base of the host that shows an activity's screens: finds views in the host's window and tells
 * whether the window has a view yet.
 */
public abstract class HostBase extends ViewFinder {
}
