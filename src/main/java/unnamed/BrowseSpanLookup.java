package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

/** Spans of the Browse grid: one cell a person card, the whole row for any other row. */
public final class BrowseSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final BrowseAdapter adapter;

    public BrowseSpanLookup(BrowseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final int getSpanSize(int position) {
        // View type 0 is a person card.
        if (adapter.getItemViewType(position) == 0) {
            return 1;
        }
        MeetupBrowseFragment fragment = adapter.listener;
        return fragment.spanCount;
    }
}
