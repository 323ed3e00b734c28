/*
 * An interface that adds no members of its own to BaseMultimap.
 */
package unnamed;

public interface Multimap extends BaseMultimap {
}
