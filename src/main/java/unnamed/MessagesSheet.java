package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dranotix.meetup.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The TV chat's "Your messages" sheet: the two tabs ("Tagged me", "My messages") and the paged
 * load of the viewer's comments for the chosen tab (/tv/my-comments.json, newest first).
 */
public final class MessagesSheet {
    private MessagesSheet() {
    }

    /** A tab pill with label. */
    public static TextView createTab(Context context, float density, String label) {
        TextView tab = new TextView(context);
        tab.setText(label);
        tab.setTextSize(13f);
        tab.setTypeface(FontDefaults.semiBold);
        int horizontal = (int) (14 * density);
        int vertical = (int) (7 * density);
        tab.setPadding(horizontal, vertical, horizontal, vertical);
        return tab;
    }

    /** Highlights the tab of the chosen list ("mentions" or "mine"). */
    public static void styleTabs(TextView mentionsTab, ObjectRef tab, TextView mineTab, float density) {
        boolean mentions = "mentions".equals(tab.element);
        style(mentionsTab, mentions);
        style(mineTab, !mentions);
    }

    private static void style(TextView tab, boolean selected) {
        tab.setBackgroundResource(selected ? R.drawable.bg_pill_gradient : R.drawable.bg_pill_outline);
        tab.setTextColor(selected ? 0xFFFFFFFF : tab.getContext().getColor(R.color.ds_text_secondary));
    }

    /**
     * Loads a page of the chosen list: reload starts over from the newest, otherwise the page
     * before cursor is appended. Only the newest request may fill the list.
     */
    public static void loadMessages(BooleanRef isLoading, IntRef requestCounter, LongRef cursor, BooleanRef hasMore,
            Listing2 adapter, TextView status, ProgressBar progress, ObjectRef tab, BottomSheetDialog dialog,
            boolean reload) {
        if (isLoading.element && !reload) {
            return;
        }
        isLoading.element = true;
        if (reload) {
            cursor.value = 0L;
            hasMore.element = false;
            status.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
        }
        int requestId = ++requestCounter.element;
        CommentsLoadCallback callback = new CommentsLoadCallback(isLoading, requestId, requestCounter, dialog, progress,
                reload, adapter, cursor, hasMore, status, tab);
        TvApi.executor.execute(new NetworkTaskRunnable(1, cursor.value, callback, (String) tab.element));
    }
}
