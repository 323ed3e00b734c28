/*
 * Final subclass of BaseItem that adds no members or behavior.
 */
package unnamed;

public final class EmptySubclass extends BaseItem {
}
