/*
 * Handles a tap on one filter tab of the "Viewed by" sheet. It writes its own key into the shared
 * selected-tab holder, then restyles every tab through ViewedByHelper.bindTabs, then starts a
 * reset load through refreshState. The holders it carries are the ones refreshState reads and
 * updates, so the new key is the filter that load requests.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/** A filter tab of the "Viewed by" sheet: picking another tab restyles the tabs and reloads. */
public final class ViewedByTabListener implements View.OnClickListener {
    public final ObjectRef selectedTab;
    public final String tabKey;
    public final ObjectRef cursor;
    public final List tabs;
    public final Map tabViews;
    public final Context context;
    public final BooleanRef loading;
    public final IntHolder counter;
    public final ProgressBar progressBar;
    public final TextView emptyText;
    public final int statusId;
    public final TextView title;
    public final ItemAdapter adapter;

    public ViewedByTabListener(ObjectRef selectedTab, String tabKey, ObjectRef cursor, List tabs, Map tabViews,
                               Context context, BooleanRef loading, IntHolder counter, ProgressBar progressBar,
                               TextView emptyText, int statusId, TextView title, ItemAdapter adapter) {
        this.selectedTab = selectedTab;
        this.tabKey = tabKey;
        this.cursor = cursor;
        this.tabs = tabs;
        this.tabViews = tabViews;
        this.context = context;
        this.loading = loading;
        this.counter = counter;
        this.progressBar = progressBar;
        this.emptyText = emptyText;
        this.statusId = statusId;
        this.title = title;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // A tap on the tab already selected does nothing, so the list is not emptied and reloaded
        // when nothing has changed.
        if (this.tabKey.equals(this.selectedTab.element)) {
            return;
        }
        // The key must be stored before both calls: bindTabs compares each tab with
        // selectedTab.element to pick the filled style, and refreshState sends that element as the
        // filter. Reset true clears the cursor and the list, and it runs even while an older load
        // is still going.
        this.selectedTab.element = this.tabKey;
        ViewedByHelper.bindTabs(this.tabs, this.tabViews, this.selectedTab, this.context);
        ViewedByHelper.refreshState(this.statusId, this.adapter, this.loading, this.counter, this.selectedTab,
                this.cursor, this.progressBar, this.emptyText, this.title, true);
    }
}
