/*
 * Click listener that passes a toolbar click to the window callback as a menu-item selection. It
 * uses one synthetic ActionItem, built at construction from the toolbar's context and the holder's
 * title.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.Window;

public final class MenuItemClickListener2 implements View.OnClickListener {

    public final ToolbarWrapper holder;
    public final ActionItem menuItem;
    public MenuItemClickListener2(ToolbarWrapper holder) {
        this.holder = holder;
        Context context = holder.toolbar.getContext();
        CharSequence title = holder.title;
        ActionItem item = new ActionItem();
        char num = '\u1000';
        item.numericModifiers = num;
        item.alphabeticModifiers = num;
        item.iconTintList = null;
        item.iconTintMode = null;
        item.hasIconTint = false;
        item.hasIconTintMode = false;
        item.flags = 16;
        item.context = context;
        // The title is copied once, so later changes to holder.title do not reach this item.
        item.title = title;
        this.menuItem = item;
    }


    public final void onClick(View v) {
        ToolbarWrapper holder = this.holder;
        Window.Callback callback = holder.windowCallback;
        // Does nothing when no window callback is set or the menu has not been prepared.
        if (callback == null || !holder.menuPrepared) {
            return;
        }
        callback.onMenuItemSelected(0, this.menuItem);
    }
}
