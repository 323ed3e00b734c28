/*
 * Forwards an action provider's visibility changes to a menu: once a presenter is attached, each
 * change marks the menu's items stale and asks the menu to refresh them.
 */
package unnamed;

import android.view.ActionProvider;

public final class ActionProviderVisibilityListener implements ActionProvider.VisibilityListener {
    public final ActionProvider actionProvider;
    public TypedDelegate presenter;

    public ActionProviderVisibilityListener(WrappedMenuItem menuItem, ActionProvider actionProvider) {
        this.actionProvider = actionProvider;
    }

    @Override
    public final void onActionProviderVisibilityChanged(boolean isVisible) {
        TypedDelegate delegate = this.presenter;
        // Until presenter is assigned, visibility changes are ignored.
        if (delegate != null) {
            Item menu = ((MenuItemModel) delegate.target).menu;
            menu.itemsStale = true;
            menu.onItemsChanged(true);
        }
    }
}
