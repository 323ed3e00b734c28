/*
 * Popup menu handler that sets the compose screen's selected challenge from the clicked item and
 * then calls onChallengeChanged so the activity can react.
 */
package unnamed;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.dranotix.dranotix.compose.ComposePostActivity;

import java.util.List;

public final class PopupItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final ComposePostActivity activity;
    public final List items;

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        ComposePostActivity composePostActivity = this.activity;
        boolean flag = ComposePostActivity.DEFAULT_FLAG;
        // Item 0 clears the selection; the others map to items by position
        if (item.getItemId() == 0) {
            composePostActivity.challengeId = 0;
        } else {
            // Ids are offset by one, so id 3 selects items.get(2); an id past the end of the list
            // throws IndexOutOfBoundsException.
            composePostActivity.challengeId = ((Challenge) this.items.get(item.getItemId() - 1)).id;
        }
        composePostActivity.onChallengeChanged();
        // Returning true marks the click as handled.
        return true;
    }

    public PopupItemClickListener(ComposePostActivity composePostActivity, List list) {
        this.activity = composePostActivity;
        this.items = list;
    }
}
