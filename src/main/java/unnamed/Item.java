package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * A menu: the options or action-mode menu a presenter shows. MenuPresenterCallback hears its open and
 * close; no members of it are used by those listeners.
 */
public class Item {
    /** Set when the visible items must be worked out again. */
    public boolean itemsStale;
    /** Set when the action items must be worked out again. */
    public boolean actionItemsStale;
    public Context context;
    /** The show-as-action flags the menu's items get (1 = if there is room). */
    public int mode;
    /** Told when an item is selected and when the menu's mode changes. */
    public MenuCallback callback;
    /** Every item of the menu, in order, and those of them shown as actions on the bar. */
    public final ArrayList<MenuItemModel> allItems = new ArrayList<>();
    public final ArrayList<MenuItemModel> actionItems = new ArrayList<>();
    /** The items not shown as actions (the overflow list); ensureItems brings it up to date. */
    public final ArrayList<MenuItemModel> items = new ArrayList<>();
    /** The item whose action view is expanded, or null. */
    public MenuItemModel expandedItem;
    /** While set, changes are held back; changedWhileStopped and structureChangedWhileStopped record them. */
    public boolean dispatchingStopped;
    public boolean changedWhileStopped;
    public boolean structureChangedWhileStopped;

    public Item() {
    }

    public Item(Context context) {
        this.context = context;
    }

    /** The items changed: a structural change makes the visible and the action items stale. */
    public void onItemsChanged(boolean structureChanged) {
        if (dispatchingStopped) {
            changedWhileStopped = true;
            structureChangedWhileStopped |= structureChanged;
            return;
        }
        if (structureChanged) {
            itemsStale = true;
            actionItemsStale = true;
        }
    }

    /** Holds back change reports, e.g. while a callback edits many items. */
    public void stopDispatching() {
        if (!dispatchingStopped) {
            dispatchingStopped = true;
            changedWhileStopped = false;
            structureChangedWhileStopped = false;
        }
    }

    /** Reports, once, the changes held back since stopDispatching. */
    public void startDispatching() {
        dispatchingStopped = false;
        if (changedWhileStopped) {
            changedWhileStopped = false;
            onItemsChanged(structureChangedWhileStopped);
        }
    }

    /** When the action items are stale, works out again which items go to the overflow list. */
    public void ensureItems() {
        if (!actionItemsStale) {
            return;
        }
        items.clear();
        for (MenuItemModel item : allItems) {
            if (!actionItems.contains(item)) {
                items.add(item);
            }
        }
        actionItemsStale = false;
    }
}
