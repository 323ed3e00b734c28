/*
 * Marks a ScopedHandle type as a composite sink; it declares no members of its own.
 */
package unnamed;

public interface CompositeSink extends ScopedHandle {
}
