package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dranotix.meetup.R;

/**
 * Views of item_feed_poll_option: first is the bar filled to the option's share, second the label,
 * third the percentage.
 */
public final class PollOptionBinding {
    public final FrameLayout root;
    public final View first;
    public final TextView second;
    public final TextView third;

    public PollOptionBinding(FrameLayout root, View first, TextView second, TextView third) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /** Inflates one option row without attaching it; the caller adds it to parent. */
    public static PollOptionBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_feed_poll_option, parent, false);
        return new PollOptionBinding((FrameLayout) view, view.findViewById(R.id.pollOptionFill),
                (TextView) view.findViewById(R.id.pollOptionLabel), (TextView) view.findViewById(R.id.pollOptionPercent));
    }

    /** Sizes the fill bar to percent of the row's width once the row is laid out. */
    public Runnable fill(int percent) {
        return () -> {
            ViewGroup.LayoutParams params = first.getLayoutParams();
            params.width = root.getWidth() * Math.max(0, Math.min(100, percent)) / 100;
            first.setLayoutParams(params);
        };
    }
}
