package unnamed;

import android.view.MenuItem;

/**
 * Told by a menu ({@link Item}) when one of its items is selected and when its mode changes.
 */
public interface MenuCallback {

    /** True when the item was handled. */
    boolean onMenuItemSelected(Item menu, MenuItem item);

    void onMenuModeChange(Item menu);
}
