/*
 * Adapts the presenter's menu items to a list view while leaving out the menu's expanded item.
 * syncSelection finds that item's position in the item list. getCount then drops one from the
 * size, and getItem shifts positions at or past it by one. notifyDataSetChanged re-runs
 * syncSelection first, so the hidden position follows changes to the menu.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dranotix.meetup.R;

import java.util.ArrayList;

public final class MenuItemAdapter extends BaseAdapter {
    public final MenuListPresenter presenter;
    /**
     * Position in menu.items of the hidden item, or -1 when none is hidden.
     */
    public int selectedIndex = -1;

    public MenuItemAdapter(MenuListPresenter presenter) {
        this.presenter = presenter;
        syncSelection();
    }

    /**
     * Matches by reference (==), not equals. If the expanded item is not in the list, nothing is
     * hidden.
     */
    public final void syncSelection() {
        Item menu = this.presenter.menu;
        MenuItemModel expandedItem = menu.expandedItem;
        if (expandedItem != null) {
            menu.ensureItems();
            ArrayList arrayList = menu.items;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                if (((MenuItemModel) arrayList.get(i)) == expandedItem) {
                    this.selectedIndex = i;
                    return;
                }
            }
        }
        this.selectedIndex = -1;
    }

    @Override
    public final int getCount() {
        Item menu = this.presenter.menu;
        menu.ensureItems();
        int size = menu.items.size();
        int i = this.selectedIndex;
        if (i < 0) {
            return size;
        }
        return size - 1;
    }

    @Override
    public final MenuItemModel getItem(int i) {
        MenuListPresenter presenter = this.presenter;
        Item menu = presenter.menu;
        menu.ensureItems();
        ArrayList arrayList = menu.items;
        int i2 = this.selectedIndex;
        // Skips over the hidden slot. For example, with selectedIndex 2, positions 0 and 1 map to
        // themselves, and position 2 maps to item 3.
        if (i2 >= 0 && i >= i2) {
            i++;
        }
        return (MenuItemModel) arrayList.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // Reuses a recycled row when given one. The bind call below casts the row to MenuItemView,
        // so the inflated layout's root must be that type.
        if (view == null) {
            view = this.presenter.inflater.inflate(R.layout.abc_list_menu_item_layout, viewGroup, false);
        }
        ((MenuItemView) view).bind(getItem(i));
        return view;
    }

    @Override
    public final void notifyDataSetChanged() {
        syncSelection();
        super.notifyDataSetChanged();
    }
}
