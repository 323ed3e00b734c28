/*
 * A RecyclerView scroll listener reused by several screens. itemHeight selects the case and
 * itemWidth is the object that case acts on, cast to that case's type. Most cases trigger loading
 * of the next page. On a downward scroll they compare the last visible position with the item
 * count minus a margin, check the screen's loading and has-more flags, and start the next page
 * request. They usually set a loading flag first, so the many following scroll events do not start
 * duplicate requests. Case 1 recomputes a fast scrollbar's thumbs, and case 2 loads older comments
 * near the top.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.dranotix.activity.ActivityListActivity;
import com.dranotix.dranotix.profile.ProfileActivity;
import com.dranotix.dranotix.sella.SellaShopActivity;
import com.dranotix.dranotix.stickers.StickerLibraryActivity;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

public final class ScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Selects the case in onScrolled: 0 to 6 each have their own case, and any other value runs
     * the default case.
     */
    public final int itemHeight;
    /**
     * The screen or helper the selected case acts on; a wrong type throws ClassCastException on
     * the first scroll.
     */
    public final Object itemWidth;

    public ScrollListener(int mode, Object target) {
        super();
        this.itemHeight = mode;
        this.itemWidth = target;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (this.itemHeight) {
            case 0:
                ActivityListActivity activityListActivity = (ActivityListActivity) this.itemWidth;
                // Only downward scrolls are considered; scrolling up or a zero dy never loads.
                if (dy > 0) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    ActivityAdapter activityAdapter = activityListActivity.adapter;
                    if (activityAdapter == null) {
                        Intrinsics.throwUninitialized("adapter");
                        throw null;
                    }
                    // The margin is 5 rows. For example, with 40 items the load starts once the
                    // last visible position is 35 or more.
                    if (lastVisible >= activityAdapter.items.size() - 5 && !activityListActivity.loading && activityListActivity.hasMore) {
                        String cursor = activityListActivity.nextCursor;
                        // A null cursor starts nothing and leaves loading false, so later scrolls
                        // check again.
                        if (cursor != null) {
                            // The flag is set before the request, so the scroll events that follow
                            // are skipped until the callback clears it.
                            activityListActivity.loading = true;
                            ActivityAdapter activityAdapter2 = activityListActivity.adapter;
                            if (activityAdapter2 == null) {
                                Intrinsics.throwUninitialized("adapter");
                                throw null;
                            }
                            activityAdapter2.setLoadingFooter(true);
                            ActivityListener activityListener = new ActivityListener(activityListActivity, 2);
                            // The request runs on the shared executor, and ActivityListener with
                            // mode 2 receives the result.
                            ApiClient2.requestExecutor.execute(new ApiTask2(0, activityListener, cursor));
                            break;
                        }
                    }
                }
                break;
            case 1:
                FastScrollbar scrollbar = (FastScrollbar) this.itemWidth;
                int horizontalOffset = recyclerView.computeHorizontalScrollOffset();
                int verticalOffset = recyclerView.computeVerticalScrollOffset();
                int minRange = scrollbar.minScrollRange;
                int verticalRange = scrollbar.recyclerView.computeVerticalScrollRange();
                int viewHeight = scrollbar.viewHeight;
                // A vertical bar is needed only when the content is taller than the view and the
                // view is at least minScrollRange tall.
                scrollbar.needVertical = verticalRange - viewHeight > 0 && viewHeight >= minRange;
                int horizontalRange = scrollbar.recyclerView.computeHorizontalScrollRange();
                int viewWidth = scrollbar.viewWidth;
                scrollbar.needHorizontal = horizontalRange - viewWidth > 0 && viewWidth >= minRange;
                boolean needVertical = scrollbar.needVertical;
                // When neither bar is needed, the state drops to 0 unless it is already 0.
                if (!needVertical && !scrollbar.needHorizontal) {
                    if (scrollbar.state != 0) {
                        scrollbar.setState(0);
                        break;
                    }
                } else {
                    if (needVertical) {
                        // For example, with viewHeight 1000, range 4000 and offset 1000, the
                        // center is (1000+500)*1000/4000 = 375 and the height is min(1000,
                        // 1000000/4000) = 250.
                        scrollbar.verticalThumbCenterY = (int) (((verticalOffset + (viewHeight / 2.0f)) * viewHeight) / verticalRange);
                        scrollbar.verticalThumbHeight = Math.min(viewHeight, (viewHeight * viewHeight) / verticalRange);
                    }
                    if (scrollbar.needHorizontal) {
                        // The horizontal thumb uses the same scaling on the width axis.
                        scrollbar.horizontalThumbCenterX = (int) (((horizontalOffset + (viewWidth / 2.0f)) * viewWidth) / horizontalRange);
                        scrollbar.horizontalThumbWidth = Math.min(viewWidth, (viewWidth * viewWidth) / horizontalRange);
                    }
                    int state = scrollbar.state;
                    // Only states 0 and 1 are moved to 1; any other state is left as it is.
                    if (state == 0 || state == 1) {
                        scrollbar.setState(1);
                        break;
                    }
                }
                break;
            case 2:
                // Older comments load on upward or zero scroll, once the value from findFirstVisibleItemPosition() is 1 or
                // less.
                if (dy <= 0) {
                    ListScrollBinder pager = (ListScrollBinder) this.itemWidth;
                    RecyclerView pagerView = pager.recyclerView;
                    // Nothing happens while a load is running or when no older comments remain.
                    if (!pager.loadingOlder && pager.hasOlder) {
                        RecyclerView.LayoutManager layoutManager2 = pagerView.getLayoutManager();
                        // A layout manager that is not linear gives null, so no load starts.
                        LinearLayoutManager linearLayoutManager = layoutManager2 instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager2 : null;
                        if (linearLayoutManager != null && linearLayoutManager.findFirstVisibleItemPosition() <= 1) {
                            Object oldest = pager.liveIdSource.invoke();
                            // A Long of 0 or less counts as no anchor; the supplier must return a
                            // Long or this cast throws.
                            Long anchorId = (Long) (((Number) oldest).longValue() <= 0L ? null : oldest);
                            if (anchorId != null) {
                                long anchor = anchorId;
                                ArrayList comments = pager.adapter.items;
                                int count = comments.size();
                                LiveComment firstComment = null;
                                // First regular comment that already has a server id
                                for (int index = 0; index < count; index++) {
                                    LiveComment comment = (LiveComment) comments.get(index);
                                    // System lines and comments with an id of 0 or less are
                                    // skipped.
                                    if (comment.systemText == null && comment.id > 0L) {
                                        firstComment = comment;
                                        break;
                                    }
                                }
                                Long firstId = firstComment != null ? Long.valueOf(firstComment.id) : null;
                                // When no comment qualifies, nothing is posted and loadingOlder
                                // stays false.
                                if (firstId != null) {
                                    long firstIdValue = firstId;
                                    // The flag is set before posting, so further upward scrolls
                                    // wait.
                                    pager.loadingOlder = true;
                                    int generation = pager.requestId;
                                    // The current requestId, the anchor and the first id go to a
                                    // task that runs later on the view's queue.
                                    pagerView.post(new ScrollToPositionTask(generation, pager, linearLayoutManager, anchor, firstIdValue));
                                }
                                break;
                            }
                        }
                    }
                }
                break;
            case 3:
                MeetupFeedFragment feedFragment = (MeetupFeedFragment) this.itemWidth;
                // Focus and impression tracking run on every scroll event, in either direction,
                // before the paging check.
                feedFragment.updateFocusedPost();
                feedFragment.trackImpressions();
                if (dy > 0) {
                    RecyclerView.LayoutManager layoutManager3 = recyclerView.getLayoutManager();
                    int lastVisibleFeed = ((LinearLayoutManager) layoutManager3).findLastVisibleItemPosition();
                    FeedAdapter feedAdapter = feedFragment.adapter;
                    if (feedAdapter == null) {
                        Intrinsics.throwUninitialized("adapter");
                        throw null;
                    }
                    // The margin is 5 rows, and needsReload serves as the has-more gate here.
                    if (lastVisibleFeed >= feedAdapter.items.size() - 5 && !feedFragment.loading && feedFragment.needsReload) {
                        Long feedCursor = feedFragment.cursor;
                        if (feedCursor != null) {
                            feedFragment.loading = true;
                            FeedAdapter feedAdapter2 = feedFragment.adapter;
                            if (feedAdapter2 == null) {
                                Intrinsics.throwUninitialized("adapter");
                                throw null;
                            }
                            feedAdapter2.setFooterVisible(true);
                            // The next page number and the cursor are requested for the current
                            // tab, and the footer is already showing.
                            FeedApi.fetchTabAsync(feedFragment.currentTab, feedFragment.page + 1, feedCursor, new FeedActionHandler2(feedFragment, 2));
                            break;
                        }
                    }
                }
                break;
            case 4:
                ProfileActivity profileActivity = (ProfileActivity) this.itemWidth;
                if (dy > 0) {
                    RecyclerView.LayoutManager layoutManager4 = recyclerView.getLayoutManager();
                    // A layout manager that is not a grid returns from the listener early.
                    if (!(layoutManager4 instanceof GridLayoutManager)) {
                        return;
                    }
                    int lastVisibleProfile = ((GridLayoutManager) layoutManager4).findLastVisibleItemPosition();
                    if (profileActivity.currentTab == ProfileTab.POSTS) {
                        ProfileActivity.PostAdapter postsAdapter = profileActivity.adapter;
                        if (postsAdapter == null) {
                            Intrinsics.throwUninitialized("adapter");
                            throw null;
                        }
                        // The posts tab uses a margin of 9. For example, with 30 items the load
                        // starts at last visible position 21.
                        if (lastVisibleProfile >= postsAdapter.getItemCount() - 9 && !profileActivity.loadingMore && profileActivity.hasMorePosts) {
                            String postsCursor = profileActivity.nextCursor;
                            if (postsCursor != null) {
                                profileActivity.loadingMore = true;
                                ProfileActivity.PostAdapter postsAdapter2 = profileActivity.adapter;
                                if (postsAdapter2 == null) {
                                    Intrinsics.throwUninitialized("adapter");
                                    throw null;
                                }
                                postsAdapter2.setLoading(true);
                                ExecutorService executorService = ApiClient.EXECUTOR;
                                String handle = profileActivity.handle;
                                if (handle != null) {
                                    ProfileEventHandler profileEventHandler = new ProfileEventHandler(profileActivity, 10);
                                    ApiClient.EXECUTOR.execute(new ApiTask(1, profileEventHandler, handle, postsCursor));
                                    break;
                                } else {
                                    // A null handle throws, and it does so after loadingMore and
                                    // the adapter's loading state were already set.
                                    Intrinsics.throwUninitialized("handle");
                                    throw null;
                                }
                            }
                        }
                    } else {
                        PostFeedAdapter postFeedAdapter = profileActivity.listAdapter;
                        if (postFeedAdapter == null) {
                            Intrinsics.throwUninitialized("listAdapter");
                            throw null;
                        }
                        // Other tabs use listAdapter with a margin of 6 and their own loading and
                        // has-more flags.
                        if (lastVisibleProfile >= postFeedAdapter.getItemCount() - 6 && !profileActivity.tabLoading && profileActivity.tabHasMore) {
                            // loadTabPage is passed the current tab and cursor. No loading flag is
                            // set in this branch.
                            profileActivity.loadTabPage(profileActivity.currentTab, profileActivity.tabCursor);
                            break;
                        }
                    }
                }
                break;
            case 5:
                SellaBrowseFragment sellaBrowseFragment = (SellaBrowseFragment) this.itemWidth;
                // Both flags are checked before the layout manager is read, and refreshPending
                // acts as the has-more gate.
                if (dy > 0 && !sellaBrowseFragment.loading && sellaBrowseFragment.refreshPending) {
                    RecyclerView.LayoutManager layoutManager5 = recyclerView.getLayoutManager();
                    if (!(layoutManager5 instanceof GridLayoutManager)) {
                        return;
                    }
                    int lastVisibleBrowse = ((GridLayoutManager) layoutManager5).findLastVisibleItemPosition();
                    ItemAdapter itemAdapter = sellaBrowseFragment.gridAdapter;
                    if (itemAdapter == null) {
                        Intrinsics.throwUninitialized("grid");
                        throw null;
                    }
                    // The margin is 6, counted on the adapter's item list.
                    if (lastVisibleBrowse >= ((ArrayList) itemAdapter.items).size() - 6) {
                        sellaBrowseFragment.loading = true;
                        // page itself is not advanced here; the next page number is passed to both
                        // the request and BrowsePageCallback.
                        int nextBrowsePage = sellaBrowseFragment.page + 1;
                        ApiClient2 apiClient2 = ApiClient2.INSTANCE;
                        ListingFilter filterState2 = sellaBrowseFragment.filter;
                        BrowsePageCallback browsePageCallback = new BrowsePageCallback(sellaBrowseFragment, nextBrowsePage, 1);
                        filterState2.getClass();
                        ApiClient2.requestExecutor.execute(new SwitchTask(filterState2, nextBrowsePage, browsePageCallback, 14));
                        break;
                    }
                }
                break;
            case 6:
                SellaShopActivity sellaShopActivity = (SellaShopActivity) this.itemWidth;
                if (dy > 0 && !sellaShopActivity.isRefreshing && sellaShopActivity.hasMore) {
                    RecyclerView.LayoutManager layoutManager6 = recyclerView.getLayoutManager();
                    // The layout manager is cast without a check, and its own item count is used
                    // with a margin of 4.
                    GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager6;
                    if (gridLayoutManager.findLastVisibleItemPosition() >= gridLayoutManager.getItemCount() - 4) {
                        // The flag is set before the key check, so a null key throws with
                        // isRefreshing already true.
                        sellaShopActivity.isRefreshing = true;
                        ApiClient2 apiClient22 = ApiClient2.INSTANCE;
                        String shopKey = sellaShopActivity.shopKey;
                        if (shopKey != null) {
                            int nextShopPage = sellaShopActivity.currentPage + 1;
                            SellaShopCallback sellaShopCallback = new SellaShopCallback(sellaShopActivity, 1);
                            ApiClient2.requestExecutor.execute(new FetchTask(shopKey, nextShopPage, sellaShopCallback, 1));
                            break;
                        } else {
                            Intrinsics.throwUninitialized("key");
                            throw null;
                        }
                    }
                }
                break;
            default:
                StickerLibraryActivity stickerLibraryActivity = (StickerLibraryActivity) this.itemWidth;
                // Loading applies only on the DISCOVER tab, and only while scrolling down with
                // nothing loading and more available.
                if (stickerLibraryActivity.currentTab == StickerTab.DISCOVER && dy > 0 && !stickerLibraryActivity.loading && stickerLibraryActivity.hasMore) {
                    RecyclerView.LayoutManager layoutManager7 = recyclerView.getLayoutManager();
                    if (!(layoutManager7 instanceof GridLayoutManager)) {
                        return;
                    }
                    int lastVisibleSticker = ((GridLayoutManager) layoutManager7).findLastVisibleItemPosition();
                    OfficialGifAdapter officialGifAdapter = stickerLibraryActivity.adapter;
                    if (officialGifAdapter == null) {
                        Intrinsics.throwUninitialized("adapter");
                        throw null;
                    }
                    int size = officialGifAdapter.items.size() - 6;
                    if (lastVisibleSticker >= size) {
                        // No flag is set here; loadDiscover(false) is called directly once the
                        // last visible position is within 6 of the end.
                        stickerLibraryActivity.loadDiscover(false);
                        break;
                    }
                }
                break;
        }
    }
}
