package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranotix.meetup.R;

import java.util.List;

/**
 * Fills a post tabs row with one label per tab and marks the selected one. Each label is tagged
 * with its tab, and a tap passes that tab to the callback.
 */
public final class ProfileTabsBinder {
    private ProfileTabsBinder() {
    }

    /** Replaces the row's labels with one per tab, in the given order. */
    public static void bindTabs(ProfileTabsBinding binding, List<ProfileTab> tabs, ResultCallback9 onSelect) {
        LinearLayout row = binding.root;
        Context context = row.getContext();
        row.removeAllViews();
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        for (ProfileTab tab : tabs) {
            TextView label = new TextView(context);
            label.setText(labelFor(tab));
            label.setTag(tab);
            label.setGravity(Gravity.CENTER);
            label.setPadding(padding, padding, padding, padding);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
            label.setOnClickListener(v -> onSelect.invoke(tab));
            row.addView(label, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    /** Shows the label of the given tab as selected and the others as not. */
    public static void select(ProfileTabsBinding binding, ProfileTab selected) {
        LinearLayout row = binding.root;
        Context context = row.getContext();
        int on = context.getColor(R.color.white);
        int off = context.getColor(R.color.feed_text_secondary);
        for (int i = 0; i < row.getChildCount(); i++) {
            TextView label = (TextView) row.getChildAt(i);
            boolean isSelected = label.getTag() == selected;
            label.setSelected(isSelected);
            label.setTextColor(isSelected ? on : off);
            label.setBackgroundResource(isSelected ? R.drawable.bg_pill_gradient : 0);
        }
    }

    /** The label text of a tab. */
    public static String labelFor(ProfileTab tab) {
        switch (tab) {
            case MIND:
                return "Mind";
            case SAVED:
                return "Saved";
            case REPOSTS:
                return "Reposts";
            case TAGS:
                return "Tags";
            default:
                return "Posts";
        }
    }
}
