package unnamed;

/**
 * Something that holds items.
 */
public interface ItemContainer {
}
