package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dranotix.meetup.R;

/**
 * The views of item_poll_option (one option row of a poll): the row, the bar that fills to the
 * option's share of the votes, the label and the count text.
 */
public final class PollOptionViews {
    /** The row; {@link #container} is the same view, which the fill bar's width is measured against. */
    public final FrameLayout root;
    public final FrameLayout container;
    /** The fill bar. */
    public final View child;
    public final TextView label;
    public final TextView percent;

    public PollOptionViews(FrameLayout root, View child, TextView label, TextView percent) {
        this.root = root;
        this.container = root;
        this.child = child;
        this.label = label;
        this.percent = percent;
    }

    /** Inflates a row (not attached to the parent). */
    public static PollOptionViews inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_poll_option, parent, false);
        return new PollOptionViews((FrameLayout) view, view.findViewById(R.id.pollOptionFill),
                (TextView) view.findViewById(R.id.pollOptionLabel), (TextView) view.findViewById(R.id.pollOptionPercent));
    }
}
