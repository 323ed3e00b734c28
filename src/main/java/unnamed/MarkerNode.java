package unnamed;

/**
 * Marks a heap that delayed tasks sit in and can be taken out of by index.
 */
public interface MarkerNode {
}
