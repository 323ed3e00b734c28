package unnamed;

import android.view.LayoutInflater;

/**
 * Shows a menu ({@link Item}) as a list: the menu and the inflater of its rows.
 */
public final class MenuListPresenter {
    public final Item menu;
    public final LayoutInflater inflater;

    public MenuListPresenter(Item menu, LayoutInflater inflater) {
        this.menu = menu;
        this.inflater = inflater;
    }
}
