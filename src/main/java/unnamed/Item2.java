package unnamed;

/** Marks the item type an encoder descriptor is registered for. */
public interface Item2 {
}
