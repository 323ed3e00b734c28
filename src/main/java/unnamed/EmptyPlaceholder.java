/*
 * Subclass of BaseSheet that adds nothing of its own.
 */
package unnamed;

public final class EmptyPlaceholder extends BaseSheet {
}
