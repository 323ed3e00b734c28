/*
 * Runs a feed screen with tab pills, a search bar with a horizontal people strip, a bottom nav and
 * a skeleton placeholder. onCreateView finds every required view and bundles them into a
 * FeedBinding. onViewCreated then wires the adapters, listeners and the ChromeController, and
 * loads the current tab through loadFeed, whose result comes back through a SwitchCallback. Four
 * tasks are posted on main-looper handlers in onResume and removed in onPause. On scroll,
 * trackImpressions queues post ids for reportViews and updateFocusedPost picks the video row to
 * focus, both by measuring the visible share of each row. onDestroyView nulls the binding, so only
 * the methods that check for null stay usable after it.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.MainActivity;
import com.dranotix.dranotix.feed.ImmersivePostActivity;
import com.dranotix.dranotix.feed.NativeBottomNavView;
import com.dranotix.dranotix.profile.ProfileActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;

public final class MeetupFeedFragment extends BaseFragment {
    /**
     * Created in onViewCreated; any method that reads it before then throws through
     * Intrinsics.throwUninitializedPropertyAccessException.
     */
    public FeedAdapter adapter;
    /**
     * Set in onCreateView and cleared in onDestroyView. onResume, trackImpressions and
     * updateFocusedPost check it for null; the other methods assume the view exists.
     */
    public FeedBinding binding;
    /**
     * Paging cursor. resetPaging copies it from nextCursor, and openPost hands it to the immersive
     * screen inside FeedState.
     */
    public Long cursor;
    /**
     * Starts as "foryou". Of the shown methods, only updateHeader changes it, and never while
     * search is open; it also chooses the title and icon in openPost.
     */
    public String currentTab;
    public ChromeController chrome;
    /**
     * Passed unchanged into both immersive intents, the one from openPost and the one from the
     * clips tab.
     */
    public boolean clipsEnabled;
    /**
     * Set to true at the start of every loadFeed call.
     */
    public boolean loading;
    /**
     * True at construction, and set to true again on a tab switch or when search closes;
     * resetPaging replaces it with hasMore, and openPost passes it in FeedState.
     */
    public boolean needsReload;
    /**
     * Starts at 1; openPost passes page + 1 as the next page for the immersive screen.
     */
    public int page;
    public boolean pendingRefresh;
    /**
     * While true, updateHeader leaves the tabs alone and updateCount may show the people strip;
     * closeSearch resets it and reloads.
     */
    public boolean searchOpen;
    public ItemAdapter searchAdapter;
    /**
     * Shared with FeedAdapter. Its lifecycle follows the fragment: flush in onPause, maybeResume
     * in onResume and release in onDestroyView.
     */
    public final ClipListener feedLoader = new ClipListener(new FeedCallback(this, 0));
    /**
     * Post ids already counted as viewed. Checking it lets trackImpressions queue each id at most
     * once; the shown code never clears it.
     */
    public final LinkedHashSet<Integer> seenIds = new LinkedHashSet<>();
    /**
     * Ids queued by trackImpressions and not yet handed on; reportViews drains the list.
     */
    public final ArrayList<Integer> pendingViews = new ArrayList<>();
    /**
     * Each task has its own main-looper handler. onResume posts all four (the tick task with a
     * 4000 ms delay) and onPause removes all four.
     */
    public final Handler tickHandler = new Handler(Looper.getMainLooper());
    public final FeedRunnable tickTask = new FeedRunnable(this, 1);
    public final Handler clipsHandler = new Handler(Looper.getMainLooper());
    public final FeedRunnable clipsTask = new FeedRunnable(this, 2);
    public final Handler peopleHandler = new Handler(Looper.getMainLooper());
    public final FeedRunnable peopleTask = new FeedRunnable(this, 0);
    public final Handler liveHandler = new Handler(Looper.getMainLooper());
    public final FeedRunnable liveTask = new FeedRunnable(this, 3);
    /**
     * The tab that closeSearch reloads.
     */
    public String lastTab = "foryou";
    /** Tab of the last first page loaded. */
    public String query;
    /** Seed of the last first page loaded, the cursor that paging continues with. */
    public Long nextCursor;
    /**
     * resetPaging copies it into needsReload, so paging stays enabled only while the last page
     * reported more.
     */
    public boolean hasMore;
    /** Set once MainActivity has been told the first feed load ended (loaded or failed). */
    public boolean firstLoadReported;

    /**
     * The defaults make the first load a fresh "foryou" load at page 1.
     */
    public MeetupFeedFragment() {
        this.currentTab = "foryou";
        this.page = 1;
        this.needsReload = true;
    }

    /**
     * The tasks are cancelled first. reportViews then hands on the ids queued so far, so they are
     * not held back while the screen is paused.
     */
    @Override
    public final void onPause() {
        this.clipsHandler.removeCallbacks(this.clipsTask);
        this.peopleHandler.removeCallbacks(this.peopleTask);
        this.liveHandler.removeCallbacks(this.liveTask);
        this.tickHandler.removeCallbacks(this.tickTask);
        reportViews();
        this.feedLoader.flush();
    }

    @Override
    public final void onResume() {
        // Rebinds every row when the registry is marked dirty, then clears the flag under the
        // registry's lock. Without a binding the flag stays set, so a later resume can still
        // refresh.
        CounterRegistry counterRegistry = CounterRegistry.instance;
        if (CounterRegistry.dirty && this.binding != null) {
            FeedAdapter feedAdapter = this.adapter;
            if (feedAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            feedAdapter.notifyDataSetChanged();
            synchronized (counterRegistry) {
                CounterRegistry.dirty = false;
            }
        }
        // Posting again after onPause removed the tasks restarts them. Three run on the next loop
        // turn; the tick task runs after 4 seconds.
        this.clipsHandler.post(this.clipsTask);
        this.peopleHandler.post(this.peopleTask);
        this.liveHandler.post(this.liveTask);
        this.tickHandler.postDelayed(this.tickTask, 4000L);
        this.feedLoader.maybeResume();
    }

    /**
     * Each lookup stores its resource id before the null test. If any required view is missing,
     * control falls through with id naming exactly that view. tabsRow and tabsScrollRow are only
     * checked for presence and are not stored in the binding.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_meetup_feed, container, false);
        int id = R.id.bottomNav;
        View bottomNavView = MediaUtils2.findViewByIdRecursive(view, R.id.bottomNav);
        if (bottomNavView != null) {
            BottomNavBinding bottomNav = BottomNavBinding.bind(bottomNavView);
            id = R.id.feedSearchIconBtn;
            ImageView searchIconBtn = (ImageView) MediaUtils2.findViewByIdRecursive(view, R.id.feedSearchIconBtn);
            if (searchIconBtn != null) {
                id = R.id.feedSkeletonInclude;
                View skeletonView = MediaUtils2.findViewByIdRecursive(view, R.id.feedSkeletonInclude);
                if (skeletonView != null) {
                    LinearLayout skeletonLayout = (LinearLayout) skeletonView;
                    LayoutHolder skeleton = new LayoutHolder(skeletonLayout);
                    id = R.id.feedTabsBar;
                    LinearLayout tabsBar = (LinearLayout) MediaUtils2.findViewByIdRecursive(view, R.id.feedTabsBar);
                    if (tabsBar != null) {
                        id = R.id.recyclerView;
                        RecyclerView recyclerView = (RecyclerView) MediaUtils2.findViewByIdRecursive(view, R.id.recyclerView);
                        if (recyclerView != null) {
                            id = R.id.searchPeopleContainer;
                            LinearLayout searchPeopleContainer = (LinearLayout) MediaUtils2.findViewByIdRecursive(view, R.id.searchPeopleContainer);
                            if (searchPeopleContainer != null) {
                                id = R.id.searchPeopleRecyclerView;
                                RecyclerView searchPeopleRecyclerView = (RecyclerView) MediaUtils2.findViewByIdRecursive(view, R.id.searchPeopleRecyclerView);
                                if (searchPeopleRecyclerView != null) {
                                    id = R.id.swipeRefresh;
                                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) MediaUtils2.findViewByIdRecursive(view, R.id.swipeRefresh);
                                    if (swipeRefreshLayout != null) {
                                        id = R.id.tabClips;
                                        TextView tabClips = (TextView) MediaUtils2.findViewByIdRecursive(view, R.id.tabClips);
                                        if (tabClips != null) {
                                            id = R.id.tabFollowing;
                                            TextView tabFollowing = (TextView) MediaUtils2.findViewByIdRecursive(view, R.id.tabFollowing);
                                            if (tabFollowing != null) {
                                                id = R.id.tabForYou;
                                                TextView tabForYou = (TextView) MediaUtils2.findViewByIdRecursive(view, R.id.tabForYou);
                                                if (tabForYou != null) {
                                                    id = R.id.tabLive;
                                                    FrameLayout tabLive = (FrameLayout) MediaUtils2.findViewByIdRecursive(view, R.id.tabLive);
                                                    if (tabLive != null) {
                                                        id = R.id.tabOnTv;
                                                        TextView tabOnTv = (TextView) MediaUtils2.findViewByIdRecursive(view, R.id.tabOnTv);
                                                        if (tabOnTv != null) {
                                                            id = R.id.tabPeople;
                                                            TextView tabPeople = (TextView) MediaUtils2.findViewByIdRecursive(view, R.id.tabPeople);
                                                            if (tabPeople != null) {
                                                                id = R.id.tabsRow;
                                                                if (((LinearLayout) MediaUtils2.findViewByIdRecursive(view, R.id.tabsRow)) != null) {
                                                                    id = R.id.tabsScrollRow;
                                                                    if (((HorizontalScrollView) MediaUtils2.findViewByIdRecursive(view, R.id.tabsScrollRow)) != null) {
                                                                        id = R.id.topBar;
                                                                        View topBarView = MediaUtils2.findViewByIdRecursive(view, R.id.topBar);
                                                                        if (topBarView != null) {
                                                                            TopbarBinding topBar = TopbarBinding.bind(topBarView);
                                                                            FrameLayout root = (FrameLayout) view;
                                                                            this.binding = new FeedBinding(root, bottomNav, searchIconBtn, skeleton, tabsBar, recyclerView, searchPeopleContainer, searchPeopleRecyclerView, swipeRefreshLayout, tabClips, tabFollowing, tabForYou, tabLive, tabOnTv, tabPeople, topBar);
                                                                            return root;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id holds the first view ID that was not found.
        SwitchDispatcher.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public final void onViewCreated(View view) {
        // The same feedLoader instance goes to the adapter, so lifecycle calls on it reach the
        // rows the adapter binds.
        ClipListener feedLoader = this.feedLoader;
        this.adapter = new FeedAdapter(this, feedLoader);
        Context applicationContext = requireContext().getApplicationContext();
        FeedCallback prefetchCallback = new FeedCallback(this, 2);
        // Prefetcher.started is a static flag set before the task is submitted, so later view
        // creations in the same process skip the prefetch.
        if (!Prefetcher.started) {
            Context context = applicationContext.getApplicationContext();
            Prefetcher.started = true;
            ExecutorService executorService = HttpJsonClient.BACKGROUND_EXECUTOR;
            HttpJsonClient.executeInBackground(new PrefetchTask(context, prefetchCallback, 1));
        }
        FeedBinding feedBinding = this.binding;
        RecyclerView recyclerView = feedBinding.recyclerView;
        // Vertical list for the feed rows; the scroll listener added below drives impression and
        // focus tracking.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        FeedBinding feedBinding2 = this.binding;
        RecyclerView recyclerView2 = feedBinding2.recyclerView;
        FeedAdapter feedAdapter = this.adapter;
        if (feedAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        recyclerView2.setAdapter(feedAdapter);
        FeedBinding feedBinding3 = this.binding;
        feedBinding3.recyclerView.addOnScrollListener(new ScrollListener(3, this));
        // Converts 62 dp to pixels and truncates. For example, density 2.75 gives 170.5, which
        // becomes 170.
        int navPadding = (int) (62.0f * getResources().getDisplayMetrics().density);
        FeedBinding feedBinding4 = this.binding;
        NativeBottomNavView navBar = feedBinding4.bottomNav.navView;
        // The insets listener on the nav bar receives this pixel padding.
        ScopedInsetsHandler insetsListener = new ScopedInsetsHandler(this, navPadding, 11);
        ViewCompat.setOnApplyWindowInsetsListener(navBar, insetsListener);
        FeedBinding feedBinding5 = this.binding;
        feedBinding5.swipeRefresh.setColorSchemeColors(requireContext().getColor(R.color.dranotix_accent));
        FeedBinding feedBinding6 = this.binding;
        feedBinding6.swipeRefresh.setProgressBackgroundColorSchemeColor(requireContext().getColor(R.color.dranotix_bg));
        FeedBinding feedBinding7 = this.binding;
        // A pull-to-refresh gesture is handled by CallbackAdapter2 in mode 13.
        feedBinding7.swipeRefresh.setOnRefreshListener(new CallbackAdapter2(13, this));
        FeedBinding feedBinding8 = this.binding;
        // The bottom nav always starts highlighted on "foryou", whatever currentTab holds.
        feedBinding8.bottomNav.navView.setActiveTarget("foryou");
        FeedBinding feedBinding9 = this.binding;
        feedBinding9.bottomNav.navView.setOnItemClick(new FeedActionHandler2(this, 0));
        FeedBinding feedBinding10 = this.binding;
        TopbarBinding topBar = feedBinding10.topBar;
        FeedCallback feedCallback2 = new FeedCallback(this, 1);
        // Gets the top bar and a callback bound to this fragment. setup runs before the
        // now-playing pill is hidden, so the pill ends up hidden.
        ChromeController chromeController = new ChromeController(this, topBar, feedCallback2);
        this.chrome = chromeController;
        chromeController.setup();
        FeedBinding feedBinding11 = this.binding;
        ((NowPlayingBinding) feedBinding11.topBar.nowPlayingPill).rootView.setVisibility(View.GONE);
        FeedActionHandler2 feedActionHandler2 = new FeedActionHandler2(this, 1);
        // Taps on people in the search strip go to FeedActionHandler2 in mode 1.
        this.searchAdapter = new ItemAdapter(feedActionHandler2);
        FeedBinding feedBinding12 = this.binding;
        RecyclerView recyclerView3 = feedBinding12.searchPeopleRecyclerView;
        // Horizontal layout for the people strip shown under the search bar.
        recyclerView3.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        FeedBinding feedBinding13 = this.binding;
        RecyclerView recyclerView4 = feedBinding13.searchPeopleRecyclerView;
        ItemAdapter itemAdapter = this.searchAdapter;
        if (itemAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchAdapter");
            throw null;
        }
        recyclerView4.setAdapter(itemAdapter);
        FeedBinding feedBinding14 = this.binding;
        ((EditText) feedBinding14.topBar.searchInput).setOnEditorActionListener(new EditorActionDispatcher(5, this));
        FeedBinding feedBinding15 = this.binding;
        ((ImageView) feedBinding15.topBar.topbarSearchCloseBtn).setOnClickListener(new FeedClickListener(this, 0));
        FeedBinding feedBinding16 = this.binding;
        ((LinearLayout) feedBinding16.topBar.topbarSearchBar).setVisibility(View.GONE);
        FeedBinding feedBinding17 = this.binding;
        // The feed search icon, the search close button and the menu button each use
        // FeedClickListener with their own mode.
        feedBinding17.feedSearchIconBtn.setOnClickListener(new FeedClickListener(this, 1));
        FeedBinding feedBinding18 = this.binding;
        ((ImageView) feedBinding18.topBar.topbarMenuBtn).setOnClickListener(new FeedClickListener(this, 2));
        FeedBinding feedBinding19 = this.binding;
        feedBinding19.tabForYou.setOnClickListener(new FeedClickListener(this, 3));
        // Fills the live tab with an icon built for a count of 0, before its click listener is
        // attached.
        showNavIcon(0);
        FeedBinding feedBinding20 = this.binding;
        feedBinding20.tabLive.setOnClickListener(new FeedClickListener(this, 4));
        FeedBinding feedBinding21 = this.binding;
        feedBinding21.tabFollowing.setOnClickListener(new FeedClickListener(this, 5));
        FeedBinding feedBinding22 = this.binding;
        feedBinding22.tabOnTv.setOnClickListener(new FeedClickListener(this, 6));
        FeedBinding feedBinding23 = this.binding;
        feedBinding23.tabClips.setOnClickListener(new FeedClickListener(this, 7));
        FeedBinding feedBinding24 = this.binding;
        feedBinding24.tabPeople.setOnClickListener(new FeedClickListener(this, 8));
        // The pills are styled right away, before the load; updateHeader styles them again once
        // the load result arrives.
        updateTabStyles(this.currentTab);
        loadFeed(this.currentTab);
    }

    /**
     * Replaces the live tab's content with a fresh icon for the given count. The params -2 and -1
     * are WRAP_CONTENT width and MATCH_PARENT height.
     */
    public final void showNavIcon(int count) {
        FeedBinding feedBinding = this.binding;
        feedBinding.tabLive.removeAllViews();
        FeedBinding feedBinding2 = this.binding;
        feedBinding2.tabLive.addView(NavIconFactory.create(requireContext(), Integer.valueOf(count), false), new FrameLayout.LayoutParams(-2, -1));
    }

    /**
     * Only an exact string match counts as active: the active pill gets the gradient and white
     * text, the others the inactive look.
     */
    public final void styleTab(TextView textView, String tab, String activeTab) {
        if (tab.equals(activeTab)) {
            textView.setBackgroundResource(R.drawable.bg_pill_gradient);
            textView.setTextColor(requireContext().getColor(R.color.white));
        } else {
            textView.setBackgroundResource(R.drawable.bg_pill_inactive);
            textView.setTextColor(requireContext().getColor(R.color.feed_text_secondary));
        }
    }

    /**
     * Hides the search bar, restores the tabs and dismisses the keyboard using the root view's
     * window token. It does not touch searchOpen or the people strip.
     */
    public final void hideSearchBar() {
        FeedBinding feedBinding = this.binding;
        ((LinearLayout) feedBinding.topBar.topbarSearchBar).setVisibility(View.GONE);
        FeedBinding feedBinding2 = this.binding;
        feedBinding2.feedTabsBar.setVisibility(View.VISIBLE);
        Object systemService = requireContext().getSystemService("input_method");
        InputMethodManager inputMethodManager = (InputMethodManager) systemService;
        FeedBinding feedBinding3 = this.binding;
        inputMethodManager.hideSoftInputFromWindow(feedBinding3.root.getWindowToken(), 0);
    }

    /**
     * Does nothing unless search is open. Otherwise it restores the tab UI and reloads lastTab
     * with needsReload set to true.
     */
    public final void closeSearch() {
        if (this.searchOpen) {
            this.searchOpen = false;
            FeedBinding feedBinding = this.binding;
            ((ImageView) feedBinding.topBar.topbarSearchCloseBtn).setVisibility(View.GONE);
            FeedBinding feedBinding2 = this.binding;
            feedBinding2.feedTabsBar.setVisibility(View.VISIBLE);
            FeedBinding feedBinding3 = this.binding;
            feedBinding3.searchPeopleContainer.setVisibility(View.GONE);
            this.needsReload = true;
            loadFeed(this.lastTab);
        }
    }

    /**
     * Copies the ids before clearing the list, so the list handed to FeedApi.prefetchAll keeps its
     * contents. An empty queue makes no call.
     */
    public final void reportViews() {
        ArrayList<Integer> pending = this.pendingViews;
        if (pending.isEmpty()) {
            return;
        }
        List ids = ListUtils.toList(pending);
        pending.clear();
        FeedApi api = FeedApi.INSTANCE;
        FeedApi.prefetchAll(ids);
    }

    /**
     * Always requests page 1 with a null cursor. The SwitchCallback receives the tab so the result
     * can be applied to it.
     */
    public final void loadFeed(String tab) {
        this.loading = true;
        FeedBinding feedBinding = this.binding;
        View skeleton = feedBinding.feedSkeletonInclude.layout;
        FeedAdapter feedAdapter = this.adapter;
        if (feedAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // The skeleton shows only when the list is empty, so a reload over existing rows keeps
        // them visible while it waits.
        skeleton.setVisibility(feedAdapter.items.size() == 0 ? View.VISIBLE : View.GONE);
        FeedApi api = FeedApi.INSTANCE;
        FeedApi.fetchTabAsync(tab, 1, null, new SwitchCallback(22, this, tab));
    }

    /**
     * After a first page: paging continues from that page's cursor while it has more.
     */
    public final void resetPaging() {
        // Paging continues from the cursor of the last first page.
        this.cursor = this.nextCursor;
        this.needsReload = this.hasMore;
    }

    /**
     * Shows the people strip under the search bar only while search is open and people were found.
     */
    public final void updateCount(int count) {
        // For example, a count of 3 with search closed still hides the strip.
        FeedBinding feedBinding = this.binding;
        feedBinding.searchPeopleContainer.setVisibility(this.searchOpen && count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * The loaded tab becomes the current one and its pill is styled; search results keep the tabs
     * as they were.
     */
    public final void updateHeader(String tab) {
        // Results loaded while search is open leave currentTab and the pills unchanged.
        if (this.searchOpen) {
            return;
        }
        this.currentTab = tab;
        updateTabStyles(tab);
    }

    /**
     * Returns null when the host is not a MainActivity or the fragment is detached; callers then
     * return without acting.
     */
    public final MainActivity getMainActivity() {
        BaseActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            return (MainActivity) activity;
        }
        return null;
    }

    /**
     * Collects the posts from MediaRow, PostRow and PollPost rows in adapter order, skipping other
     * rows, and opens them in the immersive screen at the tapped post. For example, rows [PostRow
     * 7, header, MediaRow 9] give posts [7, 9]; tapping 9 starts at index 1.
     */
    public final void openPost(FeedPost post) {
        Context activity = getMainActivity();
        if (activity == null) {
            return;
        }
        FeedAdapter feedAdapter = this.adapter;
        if (feedAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        List<FeedRow> list = feedAdapter.items;
        ArrayList<FeedPost> posts = new ArrayList<>();
        for (FeedRow feedRow : list) {
            FeedPost rowPost = feedRow instanceof MediaRow ? ((MediaRow) feedRow).post : feedRow instanceof PostRow ? ((PostRow) feedRow).post : feedRow instanceof PollPost ? ((PollPost) feedRow).post : null;
            if (rowPost != null) {
                posts.add(rowPost);
            }
        }
        // Matches by id, not by object. If the post is not among the rows, index becomes -1 and
        // the screen opens at 0.
        int index = 0;
        Iterator<FeedPost> it = posts.iterator();
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            } else if (it.next().id == post.id) {
                break;
            } else {
                index++;
            }
        }
        int startIndex = index >= 0 ? index : 0;
        String title;
        // Known tabs get fixed titles. Any other tab gets its first letter upper-cased with
        // Locale.ROOT, for example "live" becomes "Live"; an empty tab stays empty.
        switch (this.currentTab) {
            case "foryou":
                title = "For You";
                break;
            case "search":
                title = "Search";
                break;
            case "ontv":
                title = "On TV";
                break;
            case "following":
                title = "Following";
                break;
            default:
                title = this.currentTab;
                if (title.length() > 0) {
                    String firstLetter = String.valueOf(title.charAt(0)).toUpperCase(Locale.ROOT);
                    title = firstLetter + title.substring(1);
                }
                break;
        }
        int iconRes;
        // "foryou" and every unlisted tab share the sparkle icon.
        switch (this.currentTab) {
            case "following":
                iconRes = R.drawable.ic_nav_meetup;
                break;
            case "ontv":
                iconRes = R.drawable.ic_nav_tv;
                break;
            case "search":
                iconRes = R.drawable.ic_search;
                break;
            default:
                iconRes = R.drawable.ic_sparkle;
                break;
        }
        String tag = ImmersivePostActivity.TAG;
        // Pre-sizes the list from the post count, with 10 passed as a hint.
        ArrayList<ImmersivePost> immersivePosts = new ArrayList<>(ListUtils.sizeHint(posts, 10));
        for (FeedPost feedPost : posts) {
            int id = feedPost.id;
            String handle = feedPost.handle;
            int userId = feedPost.userId;
            String ownerPhotoThumbUrl = feedPost.ownerPhotoThumbUrl;
            String ownerPhotoPos = feedPost.ownerPhotoPos;
            String photoThumbUrl = feedPost.photoThumbUrl;
            String photoFullUrl = feedPost.photoFullUrl;
            List selfie_urls = feedPost.photoFullUrls;
            boolean isVideo = feedPost.isVideo;
            String caption = feedPost.caption;
            // Posts without a caption show their body text instead.
            if (caption == null) {
                caption = feedPost.body;
            }
            String post_kind = feedPost.kind;
            int likeCount = feedPost.likeCount;
            boolean liked = feedPost.liked;
            int commentCount = feedPost.commentCount;
            int giftCount = feedPost.giftCount;
            int views = feedPost.views;
            String createdAt = feedPost.createdAt;
            Boolean followedByMe = feedPost.followedByMe;
            boolean isLocked = feedPost.isLocked;
            int repostCount = feedPost.repostCount;
            boolean repostedByMe = feedPost.repostedByMe;
            Poll poll = feedPost.poll;
            // Every entry is built with the fixed type "post", the flag false and the status
            // "active".
            immersivePosts.add(new ImmersivePost(id, "post", handle, userId, ownerPhotoThumbUrl, ownerPhotoPos, photoThumbUrl, photoFullUrl, selfie_urls, isVideo, caption, post_kind, likeCount, liked, commentCount, giftCount, views, createdAt, false, "active", followedByMe, isLocked, repostCount, repostedByMe, poll));
        }
        // FeedState carries the current tab, the next page (page + 1), the cursor and needsReload,
        // so the immersive screen can continue paging this feed.
        activity.startActivity(ShareHelper.buildImmersiveIntent(activity, immersivePosts, startIndex, new FeedState(this.currentTab, this.page + 1, this.cursor, this.needsReload), title, iconRes, "foryou", this.clipsEnabled, 256));
    }

    public final void openProfile(String handle) {
        Context activity = getMainActivity();
        if (activity == null) {
            return;
        }
        String tag = ProfileActivity.TAG;
        activity.startActivity(ProfileIntents.create(activity, handle));
    }

    /**
     * "clips" and "people" open other screens and leave currentTab as it is. Tapping the current
     * tab scrolls the list to the top. Any other tab is restyled at once and loaded, and
     * currentTab follows later through updateHeader.
     */
    public final void onTabSelected(String tab) {
        if (tab.equals("clips")) {
            Context activity = getMainActivity();
            if (activity != null) {
                // Opens an empty immersive list with a fresh ClipsState, so the clips screen loads
                // its own content.
                activity.startActivity(ShareHelper.buildImmersiveIntent(activity, EmptyList.INSTANCE, 0, new ClipsState(1, null, true), "Clips", R.drawable.ic_film, "meetup", this.clipsEnabled, 256));
                return;
            }
            return;
        }
        if (tab.equals("people")) {
            MainActivity mainActivity = getMainActivity();
            if (mainActivity != null) {
                boolean active = MainActivity.installChecked;
                // Opens the browse screen with false; the feed state stays as it is.
                mainActivity.showBrowseScreen(false);
                return;
            }
            return;
        }
        if (tab.equals(this.currentTab)) {
            FeedBinding feedBinding = this.binding;
            feedBinding.recyclerView.scrollToPosition(0);
            return;
        }
        updateTabStyles(tab);
        this.needsReload = true;
        loadFeed(tab);
    }

    /**
     * Of the visible video MediaRows, focuses the one with the largest visible share of its own
     * height, needing at least half. For example, with a list height of 1000, a child spanning
     * -200 to 400 is clamped to 0 to 400, which is 400 of 600 or 0.67, and it wins over a row at
     * 0.6.
     */
    public final void updateFocusedPost() {
        FeedBinding feedBinding = this.binding;
        if (feedBinding == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = feedBinding.recyclerView.getLayoutManager();
        LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
        if (linearLayoutManager == null) {
            return;
        }
        int position = linearLayoutManager.findFirstVisibleItemPosition();
        int last = linearLayoutManager.findLastVisibleItemPosition();
        int focused = -1;
        // -1 means no row is laid out; focus then stays as it was.
        if (position == -1) {
            return;
        }
        FeedBinding feedBinding2 = this.binding;
        int height = feedBinding2.recyclerView.getHeight();
        if (height <= 0) {
            return;
        }
        // the video row with the largest visible share, at least half, gets the focus
        if (position <= last) {
            // Starts at 0.5, so a row must show at least half to win. Because the test is >=, a
            // later row with an equal share replaces an earlier one.
            double best = 0.5d;
            while (true) {
                FeedAdapter feedAdapter = this.adapter;
                if (feedAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                FeedRow feedRow = (FeedRow) ListUtils.getOrNull(position, feedAdapter.items);
                if ((feedRow instanceof MediaRow) && ((MediaRow) feedRow).post.isVideo) {
                    View child = linearLayoutManager.findViewByPosition(position);
                    if (child != null) {
                        int top = child.getTop();
                        if (top < 0) {
                            top = 0;
                        }
                        int bottom = child.getBottom();
                        if (bottom > height) {
                            bottom = height;
                        }
                        int visible = bottom - top;
                        if (visible < 0) {
                            visible = 0;
                        }
                        // Clamping the full height to 1 keeps a zero-height child from dividing by
                        // zero.
                        int fullHeight = child.getBottom() - child.getTop();
                        if (fullHeight < 1) {
                            fullHeight = 1;
                        }
                        double fraction = (double) visible / fullHeight;
                        if (fraction >= best) {
                            focused = position;
                            best = fraction;
                        }
                    }
                }
                if (position == last) {
                    break;
                } else {
                    position++;
                }
            }
        }
        FeedAdapter feedAdapter2 = this.adapter;
        if (feedAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Acts only when the focus changes; focused is -1 when no video row qualifies, which
        // clears the focus.
        int previous = feedAdapter2.focusedPosition;
        if (focused != previous) {
            feedAdapter2.focusedPosition = focused;
            RecyclerView recyclerView = feedAdapter2.recyclerView;
            GlSetupCallable glSetupCallable = new GlSetupCallable(previous, feedAdapter2, focused);
            // While the RecyclerView is computing layout, the change is posted to run on a later
            // main-loop turn instead of running now.
            if (recyclerView == null || !recyclerView.isComputingLayout()) {
                glSetupCallable.invoke();
            } else {
                recyclerView.post(new DispatchTask9(7, glSetupCallable));
            }
        }
    }

    /**
     * Only the "foryou", "following" and "ontv" pills are styled; the live, clips and people tabs
     * keep their look.
     */
    public final void updateTabStyles(String tab) {
        FeedBinding feedBinding = this.binding;
        TextView tabForYou = feedBinding.tabForYou;
        styleTab(tabForYou, "foryou", tab);
        FeedBinding feedBinding2 = this.binding;
        TextView tabFollowing = feedBinding2.tabFollowing;
        styleTab(tabFollowing, "following", tab);
        FeedBinding feedBinding3 = this.binding;
        TextView tabOnTv = feedBinding3.tabOnTv;
        styleTab(tabOnTv, "ontv", tab);
    }

    /**
     * Queues each post shown at least half on screen, measured the same way as in
     * updateFocusedPost but for post rows of any kind. Ids already in seenIds are skipped before
     * any measuring, so a post is queued at most once.
     */
    public final void trackImpressions() {
        FeedBinding feedBinding = this.binding;
        if (feedBinding == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = feedBinding.recyclerView.getLayoutManager();
        LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
        if (linearLayoutManager == null) {
            return;
        }
        int position = linearLayoutManager.findFirstVisibleItemPosition();
        int last = linearLayoutManager.findLastVisibleItemPosition();
        // -1 means nothing is laid out, and a zero height means the list has not been measured
        // yet.
        if (position == -1) {
            return;
        }
        FeedBinding feedBinding2 = this.binding;
        int height = feedBinding2.recyclerView.getHeight();
        if (height <= 0 || position > last) {
            return;
        }
        while (true) {
            FeedAdapter feedAdapter = this.adapter;
            if (feedAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            FeedRow feedRow = (FeedRow) ListUtils.getOrNull(position, feedAdapter.items);
            // Only PostRow, MediaRow and PollPost rows carry a post id; other rows are passed
            // over.
            Integer postId = feedRow instanceof PostRow ? Integer.valueOf(((PostRow) feedRow).post.id) : feedRow instanceof MediaRow ? Integer.valueOf(((MediaRow) feedRow).post.id) : feedRow instanceof PollPost ? Integer.valueOf(((PollPost) feedRow).post.id) : null;
            if (postId != null) {
                Set<Integer> seen = this.seenIds;
                if (!seen.contains(postId)) {
                    View child = linearLayoutManager.findViewByPosition(position);
                    if (child != null) {
                        int top = child.getTop();
                        if (top < 0) {
                            top = 0;
                        }
                        int bottom = child.getBottom();
                        if (bottom > height) {
                            bottom = height;
                        }
                        int visible = bottom - top;
                        if (visible < 0) {
                            visible = 0;
                        }
                        int fullHeight = child.getBottom() - child.getTop();
                        if (fullHeight < 1) {
                            fullHeight = 1;
                        }
                        // a post counts as viewed once at least half of it is on screen
                        if ((double) visible / fullHeight >= 0.5d) {
                            // Recording the id in seenIds together with queuing it stops later
                            // scrolls from queuing the same post again.
                            seen.add(postId);
                            this.pendingViews.add(postId);
                        }
                    }
                }
            }
            if (position == last) {
                return;
            } else {
                position++;
            }
        }
    }

    /**
     * Stops the now-playing animator kept by the chrome controller, releases the shared loader and
     * drops the binding. Calling this before onViewCreated set chrome throws.
     */
    @Override
    public final void onDestroyView() {
        ChromeController chromeController = this.chrome;
        if (chromeController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chrome");
            throw null;
        }
        NowPlayingAnimator nowPlayingAnimator = (NowPlayingAnimator) chromeController.KIND_5;
        nowPlayingAnimator.stop();
        nowPlayingAnimator.running = false;
        this.feedLoader.release();
        this.binding = null;
    }
}
