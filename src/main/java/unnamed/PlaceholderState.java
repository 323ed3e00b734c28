/*
 * An empty final subtype of StateBase that adds no fields or behaviour of its own.
 */
package unnamed;

public final class PlaceholderState extends StateBase {
}
