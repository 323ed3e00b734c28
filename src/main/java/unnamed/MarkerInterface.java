/*
 * Adds no members of its own and only extends ScopedHandle.
 */
package unnamed;

public interface MarkerInterface extends ScopedHandle {
}
