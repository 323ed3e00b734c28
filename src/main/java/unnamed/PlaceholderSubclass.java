/*
 * Declares a final subclass of ResourceCompatHelper with no members of its own.
 */
package unnamed;

public final class PlaceholderSubclass extends ResourceCompatHelper {
}
