package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerCallback extends PageChangeCallback {
    public final int kind;
    public final ViewPager2 pager;

    public PagerCallback(ViewPager2 pager, int kind) {
        super();
        this.kind = kind;
        this.pager = pager;
    }

    /** Kind 4: the clips tab's pager (target is the MeetupClipsFragment). */
    public PagerCallback(int kind, Object target) {
        super(kind, target);
        this.kind = kind;
        this.pager = null;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // For kind 0, once scrolling settles to state 0, the idle state, the pager's current item
        // is set to the page the list came to rest on.
        switch (this.kind) {
            case 0:
                if (state == 0) {
                    androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) this.pager.getChildAt(0);
                    int settled = ((androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                    if (settled >= 0) {
                        this.pager.setCurrentItem(settled, false);
                    }
                    break;
                }
                break;
        }
    }

    @Override
    public final void onPageSelected(int position) {
        int kind = this.kind;
        ViewPager2 viewPager2 = this.pager;
        switch (kind) {
            case 0:
                // Acts only when the selected position actually changes, so reselecting the same
                // page leaves the current item alone.
                if (viewPager2.getCurrentItem() != position) {
                    viewPager2.setCurrentItem(position, false);
                    break;
                }
                break;
            case 4: {
                // The selected clip plays; its impression is queued once, and the next page is
                // fetched when three clips or fewer remain.
                MeetupClipsFragment clips = (MeetupClipsFragment) holder;
                PageAdapter adapter = clips.adapter;
                if (adapter == null) {
                    break;
                }
                adapter.setSelectedPosition(position);
                java.util.ArrayList items = (java.util.ArrayList) adapter.content;
                if (position >= 0 && position < items.size()) {
                    Object id = ((FeedPost) items.get(position)).id;
                    if (id != null && clips.seenClipIds.add(id)) {
                        clips.pendingImpressions.add(id);
                    }
                }
                if (position >= items.size() - 3 && clips.autoScroll && !clips.adapterAttached) {
                    clips.adapterAttached = true;
                    ClipsLoader.load(clips.currentPage + 1, clips.lastSeenId, new ActionDispatcher3(clips, 2));
                }
                break;
            }
            default:
                // If the pager still holds focus after clearFocus, focus is moved to its list (the
                // pager's only child) with direction 2, View.FOCUS_FORWARD.
                viewPager2.clearFocus();
                if (viewPager2.hasFocus()) {
                    viewPager2.getChildAt(0).requestFocus(2);
                    break;
                }
                break;
        }
    }
}
