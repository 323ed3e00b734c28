package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dranotix.meetup.R;

import java.util.List;
import java.util.Map;

/** The "Viewed by" sheet of a status item: its filter tabs and its pages of viewers. */
public final class ViewedByHelper {
    private ViewedByHelper() {
    }

    /** Marks the selected tab (filled with the accent colour) and outlines the others. */
    public static void bindTabs(List tabs, Map tabViews, ObjectRef selectedTab, Context ctx) {
        for (Object entry : tabs) {
            String key = (String) ((Pair2) entry).first;
            TextView view = (TextView) tabViews.get(key);
            if (view == null) {
                continue;
            }
            boolean selected = key.equals(selectedTab.element);
            GradientDrawable pill = new GradientDrawable();
            pill.setCornerRadius(Dimens.dp(ctx, 15));
            if (selected) {
                pill.setColor(ctx.getColor(R.color.dranotix_accent));
            } else {
                pill.setColor(0);
                pill.setStroke(Dimens.dp(ctx, 1), 0x33FFFFFF);
            }
            view.setBackground(pill);
            view.setTextColor(selected ? 0xFFFFFFFF : 0xB3FFFFFF);
        }
    }

    /**
     * Loads viewers of status statusId for the selected tab: with reset the first page (the list
     * is emptied), otherwise the next page, when there is one and no load is running. A load
     * started later makes an earlier one's answer be dropped (counter).
     */
    public static void refreshState(int statusId, ItemAdapter adapter, BooleanRef loading, IntHolder counter,
                                    ObjectRef selectedTab, ObjectRef cursor, ProgressBar progressBar,
                                    TextView emptyText, TextView title, boolean reset) {
        if (!reset && (loading.element || cursor.element == null)) {
            return;
        }
        int request = ++counter.value;
        loading.element = true;
        if (reset) {
            cursor.element = null;
            ((List) adapter.items).clear();
            adapter.notifyDataSetChanged();
        }
        progressBar.setVisibility(View.VISIBLE);
        emptyText.setVisibility(View.GONE);
        ViewersBinder onPage = new ViewersBinder(request, adapter, loading, counter, cursor, selectedTab, progressBar,
                emptyText, title, reset);
        StatusApi.EXECUTOR.execute(new DispatchTask3(statusId, onPage, (String) selectedTab.element,
                reset ? null : (String) cursor.element));
    }
}
