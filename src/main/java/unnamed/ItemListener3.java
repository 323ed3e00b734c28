package unnamed;

/**
 * Implementations answer accept for each item and receive a per-item flag through setSelected.
 */
public interface ItemListener3 {
    boolean accept(Item item);

    void setSelected(Item item, boolean z);
}
