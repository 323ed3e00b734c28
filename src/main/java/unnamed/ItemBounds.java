package unnamed;

/** Where an item's view sits in its list, in pixels. */
public final class ItemBounds {
    public int left;
    public int top;
    public int right;
    public int bottom;
}
