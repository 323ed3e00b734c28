package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

/** Spans of the My Posts lists: one cell a post, the whole row for the loading footer. */
public final class PostSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final MeetupBrowseFragment fragment;
    public final int spanCount;

    public PostSpanLookup(MeetupBrowseFragment fragment, int spanCount) {
        this.fragment = fragment;
        this.spanCount = spanCount;
    }

    @Override
    public final int getSpanSize(int position) {
        PostFeedAdapter adapter = fragment.postListAdapter;
        return adapter != null && position >= adapter.items.size() ? spanCount : 1;
    }
}
