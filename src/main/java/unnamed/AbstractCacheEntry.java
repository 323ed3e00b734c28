/*
 * Declares an empty abstract subclass of BaseLogger that adds no members of its own.
 */
package unnamed;

public abstract class AbstractCacheEntry extends BaseLogger {
}
