/*
 * Holds a fixed array of ItemEntry objects as an ItemContainer.
 */
package unnamed;

public final class ItemArrayHolder implements ItemContainer {
    public final ItemEntry[] items;

    public ItemArrayHolder(ItemEntry[] items) {
        this.items = items;
    }
}
