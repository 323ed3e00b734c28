package unnamed;

/**
 * A row of a menu list that shows one menu item.
 */
public interface MenuItemView {

    void bind(MenuItemModel item);
}
