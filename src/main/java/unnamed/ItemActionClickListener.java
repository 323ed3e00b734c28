/*
 * Serves two buttons of an UpdatesAdapter row. Action 0 passes the row's PendingStatus to the
 * adapter's addListener and every other value to rowListener. Each listener is read from the
 * adapter at click time.
 */
package unnamed;

import android.view.View;

public final class ItemActionClickListener implements View.OnClickListener {
    public final int action;
    public final UpdatesAdapter adapter;
    public final PendingStatus item;

    public ItemActionClickListener(UpdatesAdapter updatesAdapter, PendingStatus listItem, int i) {
        this.action = i;
        this.adapter = updatesAdapter;
        this.item = listItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.adapter.addListener.onItemAction(this.item);
                return;
            default:
                this.adapter.rowListener.onItemAction(this.item);
                return;
        }
    }
}
