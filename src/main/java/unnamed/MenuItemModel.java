package unnamed;

/** An item of a menu: the menu ({@link Item}) it belongs to. */
public final class MenuItemModel {
    public Item menu;
}
