package unnamed;

/**
 * Tells a list adapter whether two rows stand for the same item; ProfileTabAdapter hands it to
 * its base adapter.
 */
public interface ItemComparator {
}
