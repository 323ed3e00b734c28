package unnamed;

/** Applies one item to a subscriber. */
public interface ItemApplier {
    void applyItem(Object item);
}
