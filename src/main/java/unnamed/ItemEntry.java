package unnamed;

/**
 * One item of an {@link ItemArrayHolder}.
 */
public final class ItemEntry {
}
