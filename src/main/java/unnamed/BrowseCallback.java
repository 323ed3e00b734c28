package unnamed;

/**
 * Browse screen answers, by kind: 0 a next people page arrived (a BrowsePage, null on failure;
 * ResultCallback9), 1 the member logged out from the top bar's menu (Action2): back to the
 * first Browse page, 2 the context the My Posts video player is built with (Action2).
 */
public final class BrowseCallback implements ResultCallback9, Action2 {
    public final MeetupBrowseFragment fragment;
    public final int kind;

    public BrowseCallback(MeetupBrowseFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        MeetupBrowseFragment fragment = this.fragment;
        fragment.loading = false;
        BrowseAdapter adapter = fragment.browseAdapter;
        if (fragment.binding == null || adapter == null) {
            return KotlinUnit.INSTANCE;
        }
        // The trailing row shown while the page loaded goes away either way.
        adapter.setShowBirthdays(false);
        BrowsePage page = (BrowsePage) value;
        if (page != null) {
            fragment.pageIndex = page.page;
            fragment.hasMore = page.hasMore;
            int start = adapter.items.size();
            adapter.items.addAll(page.profiles);
            adapter.notifyItemRangeInserted(start, page.profiles.size());
        }
        return KotlinUnit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        MeetupBrowseFragment fragment = this.fragment;
        if (kind == 2) {
            return fragment.requireContext();
        }
        if (fragment.binding != null) {
            fragment.selectTab("browse");
            fragment.loadProfiles(null);
        }
        return KotlinUnit.INSTANCE;
    }
}
