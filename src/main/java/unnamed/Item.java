package unnamed;

/**
 * A menu: the options or action-mode menu a presenter shows. ItemListener3 hears its open and
 * close; no members of it are used by those listeners.
 */
public class Item {
    /** Set when the visible items must be worked out again. */
    public boolean itemsStale;
    /** Set when the action items must be worked out again. */
    public boolean actionItemsStale;

    /** The items changed: a structural change makes the visible and the action items stale. */
    public void onItemsChanged(boolean structureChanged) {
        if (structureChanged) {
            itemsStale = true;
            actionItemsStale = true;
        }
    }
}
