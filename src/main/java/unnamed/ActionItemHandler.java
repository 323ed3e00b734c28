package unnamed;

import android.view.MenuItem;

/**
 * The screen's handler of an action mode: prepares its menu, handles its item clicks and hears
 * when it ends.
 */
public interface ActionItemHandler {

    /** True when the menu changed. */
    boolean onPrepareActionMode(ActionModeBase mode, Item menu);

    /** True when the click was handled. */
    boolean onItemSelected(ActionModeBase mode, MenuItem item);

    void onDestroyActionMode(ActionModeBase mode);
}
