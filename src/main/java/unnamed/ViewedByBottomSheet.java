/*
 * Callback with two behaviours chosen by kind. Kind 0 runs the sheet action, then posts the chosen
 * reason tag and the typed details as JSON to the filter string, with a ResponseCallback on the
 * activity. Kind 1 fills a container with a "Viewed by" sheet made of a drag handle, a title,
 * three filter tabs, and a list overlaid by a progress bar and an empty message. The tab click
 * listeners, the scroll listener and the first refresh share the same selected-tab, empty, flag
 * and counter holders, so a change made by one is seen by the others.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.sella.SellaDetailActivity;

import java.util.LinkedHashMap;
import java.util.List;

public final class ViewedByBottomSheet implements Function2 {
    /**
     * Set to 0 by the report constructor and 1 by the viewer constructor; invoke treats every
     * non-zero value as the viewer sheet.
     */
    public final int kind;
    public final Object primary;  // reason list, or a StatusViewerCallback
    public final int position;
    public final Object secondary; // SellaDetailActivity, or a StatusViewerCallback
    /**
     * Post target for kind 0; requested starting tab for kind 1.
     */
    public final String filter;

    public ViewedByBottomSheet(String filter, List<String> list, int position, SellaDetailActivity context) {
        this.kind = 0;
        this.filter = filter;
        this.primary = list;
        this.position = position;
        this.secondary = context;
    }

    public ViewedByBottomSheet(String filter, StatusViewerCallback current, StatusViewerCallback viewer, int position) {
        this.kind = 1;
        this.filter = filter;
        this.primary = current;
        this.secondary = viewer;
        this.position = position;
    }

    @Override
    public Object invoke(Object first, Object second) {
        // The arguments are cast to match kind, so kind 0 expects a list and an Action2, and kind
        // 1 expects a FrameLayout and an Action2.
        switch(this.kind) {
        case 0:
            return this.submitReport((List) first, (Action2) second);
        default:
            return this.showViewedBy((FrameLayout) first, (Action2) second);
        }
    }

    private KotlinUnit showViewedBy(final FrameLayout container, final Action2 sheet) {
        StatusViewerCallback currentStatus = (StatusViewerCallback) this.primary;
        StatusViewerCallback statusView = (StatusViewerCallback) this.secondary;
        // getClass throws NullPointerException early if either argument is null.
        container.getClass();
        sheet.getClass();

        final Context ctx = container.getContext();

        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(0, Dimens.dp(ctx, 10), 0, Dimens.dp(ctx, 12));

        View handle = new View(ctx);
        handle.setBackgroundResource(R.drawable.bg_ds_drag_handle);

        LinearLayout.LayoutParams handleLp = new LinearLayout.LayoutParams(Dimens.dp(ctx, 36), Dimens.dp(ctx, 4));
        handleLp.gravity = Gravity.CENTER_HORIZONTAL;
        handleLp.bottomMargin = Dimens.dp(ctx, 14);

        root.addView(handle, handleLp);

        TextView title = new TextView(ctx);
        title.setText("Viewed by");
        title.setTextColor(ctx.getColor(R.color.white));
        title.setTextSize(15f);
        title.setTypeface(FontDefaults.regular);
        title.setPadding(Dimens.dp(ctx, 20), 0, Dimens.dp(ctx, 20), Dimens.dp(ctx, 10));

        root.addView(title);

        LinearLayout tabRow = new LinearLayout(ctx);
        tabRow.setOrientation(LinearLayout.HORIZONTAL);
        tabRow.setPadding(Dimens.dp(ctx, 20), 0, Dimens.dp(ctx, 20), Dimens.dp(ctx, 6));

        // Each pair is a key and a label; the keys are the values that filter is matched against
        // below.
        List<Pair2> tabs = ListFactory.listOf(new Pair2[] {
            new Pair2("all", "All"),
            new Pair2("reactions", "Reactions"),
            new Pair2("replies", "Replies")
        });

        // Insertion order keeps the tab views in the same order as tabs.
        LinkedHashMap tabViews = new LinkedHashMap();

        for (Pair2 tab : tabs) {
            String tabKey = (String) tab.first;
            String tabLabel = (String) tab.second;
            TextView tabView = new TextView(ctx);
            tabView.setText(tabLabel);
            tabView.setTextSize(12f);
            tabView.setTypeface(FontDefaults.regular);
            tabView.setGravity(Gravity.CENTER);
            tabView.setPadding(Dimens.dp(ctx, 14), 0, Dimens.dp(ctx, 14), 0);
            tabViews.put(tabKey, tabView);

            // -2 is WRAP_CONTENT width, paired with a fixed height.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-2, Dimens.dp(ctx, 30));
            lp.setMarginEnd(Dimens.dp(ctx, 8));
            tabRow.addView(tabView, lp);
        }

        root.addView(tabRow);

        final RecyclerView list = new RecyclerView(ctx);
        list.setLayoutManager(new LinearLayoutManager(ctx));
        list.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);

        final ItemAdapter adapter = new ItemAdapter(
            new SwitchingConsumer(sheet, currentStatus, statusView, 17)
        );

        list.setAdapter(adapter);

        // The list takes 55% of the screen height, for example 1100 pixels on a 2000-pixel screen,
        // and the overlay frame below reuses the same height.
        int listHeight = (int) (ctx.getResources().getDisplayMetrics().heightPixels * 0.55);

        LinearLayout.LayoutParams listLp = new LinearLayout.LayoutParams(-1, listHeight);
        root.addView(list, listLp);

        ProgressBar progressBar = new ProgressBar(ctx);
        progressBar.setIndeterminateTintList(
            ColorStateList.valueOf(ctx.getColor(R.color.dranotix_accent))
        );

        TextView emptyText = new TextView(ctx);
        emptyText.setTextColor(ctx.getColor(R.color.feed_text_secondary));
        emptyText.setTextSize(12.5f);
        emptyText.setGravity(Gravity.CENTER);
        emptyText.setPadding(
            Dimens.dp(ctx, 20),
            Dimens.dp(ctx, 28),
            Dimens.dp(ctx, 20),
            Dimens.dp(ctx, 28)
        );
        emptyText.setVisibility(View.GONE);

        FrameLayout container2 = new FrameLayout(ctx);

        // The list was added to root above, and a view can have only one parent, so it is detached
        // before being placed in the frame; otherwise addView would throw.
        ViewParent listParent = list.getParent();
        listParent.getClass();
        ((ViewGroup) listParent).removeView(list);
        container2.addView(list, new FrameLayout.LayoutParams(-1, -1));

        FrameLayout.LayoutParams progressLp =
            new FrameLayout.LayoutParams(
                Dimens.dp(ctx, 28),
                Dimens.dp(ctx, 28)
            );
        progressLp.gravity = Gravity.CENTER;

        container2.addView(progressBar, progressLp);
        FrameLayout.LayoutParams emptyLp = new FrameLayout.LayoutParams(-1, -2);
        emptyLp.gravity = Gravity.CENTER;
        container2.addView(emptyText, emptyLp);

        // The frame holds the list under the progress bar and empty text, and takes the list's
        // former place at the end of root.
        root.addView(container2, new LinearLayout.LayoutParams(-1, listHeight));
        container.addView(root);

        ObjectRef selectedTab = new ObjectRef();
        // An unknown filter falls back to "all": for example, "replies" stays, while "views"
        // becomes "all".
        selectedTab.element = ListFactory.listOf(new String[]{"all", "reactions", "replies"}).contains(this.filter) ? this.filter : "all";

        final ObjectRef emptyRef = new ObjectRef();
        final BooleanRef flag = new BooleanRef();
        final IntHolder counter = new IntHolder();

        for (Pair2 tab : tabs) {
            String tabKey = (String) tab.first;
            final View tabViewFinal = (View) tabViews.get(tabKey);

            // A tab without a view gets no listener; every tab built above has one.
            if (tabViewFinal != null) {
                final ViewedByTabListener finalTabKey = new ViewedByTabListener(selectedTab, tabKey, emptyRef, tabs, tabViews, ctx, flag, counter, progressBar, emptyText, this.position, title, adapter);
                tabViewFinal.setOnClickListener(finalTabKey);
            }
        }

        final int pos = this.position;
        list.addOnScrollListener(new ViewedByListener(emptyRef, adapter, flag, counter, progressBar, emptyText, pos, selectedTab, title));

        ViewedByHelper.bindTabs(tabs, tabViews, selectedTab, ctx);
        // The tabs are styled for the starting selection before the first refreshState call runs
        // with the shared holders.
        ViewedByHelper.refreshState(pos, adapter, flag, counter, selectedTab, emptyRef, progressBar, emptyText, title, true);

        return KotlinUnit.INSTANCE;
    }

    private KotlinUnit submitReport(final List inputs, final Action2 sheet) {
        List tags = (List) this.primary;
        int idx = this.position;
        SellaDetailActivity act = (SellaDetailActivity) this.secondary;
        inputs.getClass();
        sheet.getClass();
        // The sheet action runs before the report is read and posted.
        sheet.invoke();

        // position indexes the reason list, so it must be within its bounds; the details come from
        // the first input, which must be an EditText.
        String tag = (String) tags.get(idx);
        Object reasonObj = inputs.get(0);
        String details = HashUtils.getText((EditText) reasonObj);

        ApiClient2.postJsonAsync(this.filter, MapFactory.mapOf(new Pair2[] {
            new Pair2("reason", tag),
            new Pair2("details", details)
        }), new ResponseCallback(act, 6));

        return KotlinUnit.INSTANCE;
    }
}
