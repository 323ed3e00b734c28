/*
 * Runs a meetup screen in which one RecyclerView switches between a grid of profiles (Browse) and
 * the user's own content (My Posts). Switching means swapping adapters, span counts and span
 * lookups on one shared GridLayoutManager. onCreateView builds the binding from the inflated
 * layout. onViewCreated then creates the three adapters, wires every listener and loads the first
 * page of profiles. After that, selectTab, showMyPosts and bindProfileHeader reshape the list and
 * header for whichever tab is chosen. Post taps, menus and likes arrive through
 * PostActionListener, while onResume/onPause start and stop two main-thread handler tasks and the
 * clip tracker; onDestroyView clears the binding, so methods that touch views need the view to
 * exist.
 */
package unnamed;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.MainActivity;
import com.dranotix.dranotix.feed.NativeBottomNavView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;

/**
 * Meetup screen with a Browse tab of profiles and a My Posts tab that shows the user's header
 * and their post tabs, all in one grid list.
 */
public final class MeetupBrowseFragment extends BaseFragment implements PostActionListener {

    /**
     * Adapter for the post tabs other than POSTS. It is created in onViewCreated, and every method
     * that reads it stops with throwUninitialized if it is still null.
     */
    public PostFeedAdapter postListAdapter;
    public ProfileTab lastTab;
    public boolean pendingReload;
    public Integer nextCursor;
    /**
     * Set to true by each loadMyPostsPage call, before the request is sent.
     */
    public boolean mineRequested;

    /**
     * Assigned at the end of onCreateView and set to null in onDestroyView. Only
     * highlightMostVisible checks it for null; every other method assumes the view exists.
     */
    public BrowseBinding binding;

    // ── Browse tab state ──────────────────────────────────────────────────────
    public BrowseAdapter browseAdapter;

    // ── My Posts tab state ────────────────────────────────────────────────────
    public PageAdapter myPostsAdapter;

    /**
     * The single GridLayoutManager that both tabs share. selectTab and showMyPosts change its span
     * count and span lookup instead of replacing it. highlightMostVisible reads it as a
     * LinearLayoutManager, which GridLayoutManager extends.
     */
    public GridLayoutManager layoutManager;

    /**
     * Created and attached in onViewCreated. onDestroyView cancels its animator, so it must be set
     * before the view is torn down.
     */
    public ChromeController chrome;
    /**
     * Set to true whenever loadProfiles starts a request.
     */
    public boolean loading;
    /**
     * The last query given to loadProfiles, with null meaning no filter. onResume reloads with it,
     * and selectTab passes it to updateBrowseEmptyState to pick the empty text.
     */
    public String searchQuery;

    // ── Profile header state ──────────────────────────────────────────────────
    public MyProfile profile;
    /**
     * Shown in the header's follower-count field through TextFormatter.formatCount. The header's
     * post-count field is instead counted from myPosts.
     */
    public int postCount;
    /**
     * Passed to the immersive viewer intent built in openPostDetail.
     */
    public boolean hideAuthor;

    /**
     * closeSearch removes every callback and message queued on this handler.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The tab that closeSearch returns to when the search box held non-blank text.
     */
    public String defaultTab = "browse";

    /**
     * Back-press callback registered against the view's lifecycle owner in onViewCreated.
     * closeSearch disables it once the search row is dismissed.
     */
    public final BackPressedCallback menuProvider = new BackPressedCallback(4, this);

    /**
     * It plays the My Posts video that highlightMostVisible picks. It is resumed in onResume,
     * paused in onPause and in showMyPosts for post tabs other than POSTS, and released in
     * onDestroyView.
     */
    public final ClipListener visibilityTracker = new ClipListener(new BrowseCallback(this, 2));

    /**
     * Column count for the Browse grid and for the POSTS tab. It starts at 2, but onViewCreated
     * sets it to 3 before the layout manager is built, so both use 3 from then on.
     */
    public int spanCount = 2;

    /**
     * Either "browse" or "myposts". Because it starts as "browse", a selectTab("browse") before
     * any switch only scrolls to the top.
     */
    public String           currentTab       = "browse";
    public int              pageIndex        = 1;
    public boolean          hasMore          = true;

    /**
     * The user's own posts. bindProfileHeader counts its non-repost entries, and
     * updateBrowseEmptyState checks it for emptiness on My Posts. It starts as an empty list.
     */
    public List myPosts = EmptyList.INSTANCE;

    /**
     * The selected post tab. POSTS is shown through myPostsAdapter and the others through
     * postListAdapter. Its ordinal picks the endpoint, the empty text, and the viewer title and
     * icon.
     */
    public ProfileTab feedType = ProfileTab.POSTS;
    /**
     * Lets the first onResume skip the reload, because onViewCreated has just called
     * loadProfiles(null).
     */
    public boolean firstResume = true;

    /**
     * Runs debounceSearch; onResume posts it and onPause removes any pending run.
     */
    public final Handler debounceHandler = new Handler(Looper.getMainLooper());
    public final PeriodicTask debounceSearch = new PeriodicTask(this, 1);
    /**
     * Runs pollTask under the same onResume/onPause start and stop as the search handler.
     */
    public final Handler pollHandler = new Handler(Looper.getMainLooper());
    public final PeriodicTask pollTask = new PeriodicTask(this, 0);

    /**
     * Finds the tapped post's index in postListAdapter by id and opens the viewer there. For
     * example, with ids [7, 9, 12] a tap on id 9 gives index 1, while id 5 is not found and opens
     * at 0.
     */
    @Override
    public final void onPostTapped(FeedPost post) {
        PostFeedAdapter postFeedAdapter = this.postListAdapter;
        if (postFeedAdapter == null) {
            Intrinsics.throwUninitialized("postListAdapter");
            throw null;
        }
        // Walks a list built from the adapter's items, counting positions until one matches the
        // tapped id.
        Iterator iterator = ListUtils.toList(postFeedAdapter.items).iterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                // -1 marks that the loop ran out without a match.
                index = -1;
                break;
            }
            if (((FeedPost) iterator.next()).id == post.id) {
                break;
            }
            index++;
        }
        // A missing post opens the viewer at the first item instead of failing.
        openPostDetail(post, index >= 0 ? index : 0);
    }

    @Override
    public final void onPostMenuClick(FeedPost post, View anchor) {
        // The menu is anchored to the tapped view, and its choices go to a BrowseItemCallback with
        // mode 2.
        PostUi.showPostMenu(requireContext(), anchor, post, new BrowseItemCallback(this, 2));
    }

    /**
     * Removes any pending runs of both handler tasks so they do not keep firing while the screen
     * is paused, and flushes the clip tracker.
     */
    @Override
    public final void onPause() {
        debounceHandler.removeCallbacks(debounceSearch);
        pollHandler.removeCallbacks(pollTask);
        visibilityTracker.flush();
    }

    /**
     * Later resumes refetch profiles with the last query, so the list reflects changes made while
     * the screen was away.
     */
    @Override
    public final void onResume() {
        if (!firstResume) {
            loadProfiles(searchQuery);
        } else {
            firstResume = false;
        }
        // post() queues each task to run on the next main-loop pass instead of inline.
        debounceHandler.post(debounceSearch);
        pollHandler.post(pollTask);
        visibilityTracker.maybeResume();
    }

    @Override
    public final void onViewCreated(View view) {
        // All three adapters are created first. The guarded reads below and in later methods throw
        // if any of them is still null.
        browseAdapter = new BrowseAdapter(this);
        myPostsAdapter = new PageAdapter(this, visibilityTracker);
        postListAdapter = new PostFeedAdapter(this);
        BrowseBinding hangoutBrowseBinding = this.binding;
        // Binds every ProfileTab value to the tab strip, then marks the current feedType as
        // selected.
        ProfileTabsBinder.bindTabs(hangoutBrowseBinding.mypostsTabsInclude, Arrays.asList(ProfileTab.values()), new BrowseItemCallback(this, 1));
        BrowseBinding hangoutBrowseBinding2 = this.binding;
        ProfileTabsBinder.select(hangoutBrowseBinding2.mypostsTabsInclude, this.feedType);
        BrowseBinding hangoutBrowseBinding3 = this.binding;
        hangoutBrowseBinding3.browseRecyclerView.addOnScrollListener(new ScrollPagingListener(this, 0));
        // Grid layout — 3 cols on Browse.
        spanCount = 3;
        BrowseAdapter browseAdapter = this.browseAdapter;
        if (browseAdapter == null) {
            Intrinsics.throwUninitialized("browseAdapter");
            throw null;
        }
        // layoutMode is set to the same value as the 3 grid columns chosen above.
        browseAdapter.layoutMode = 3;

        // Built after spanCount becomes 3, so the grid opens with three columns.
        layoutManager = new GridLayoutManager(requireContext(), spanCount);
        BrowseAdapter browseAdapter2 = this.browseAdapter;
        if (browseAdapter2 == null) {
            Intrinsics.throwUninitialized("browseAdapter");
            throw null;
        }
        // The Browse span lookup comes from browseAdapter's refreshRunnable field. selectTab puts
        // this same lookup back when returning to Browse.
        layoutManager.setSpanSizeLookup(browseAdapter2.refreshRunnable);

        BrowseBinding hangoutBrowseBinding4 = this.binding;
        RecyclerView recyclerView = hangoutBrowseBinding4.browseRecyclerView;
        GridLayoutManager layoutManager = this.layoutManager;
        if (layoutManager == null) {
            Intrinsics.throwUninitialized("layoutManager");
            throw null;
        }
        recyclerView.setLayoutManager(layoutManager);
        BrowseBinding hangoutBrowseBinding5 = this.binding;
        RecyclerView recyclerView2 = hangoutBrowseBinding5.browseRecyclerView;
        BrowseAdapter browseAdapter3 = this.browseAdapter;
        if (browseAdapter3 == null) {
            Intrinsics.throwUninitialized("browseAdapter");
            throw null;
        }
        recyclerView2.setAdapter(browseAdapter3);

        // 3dp gap between grid cards.
        float f = getResources().getDisplayMetrics().density;
        // Converts 3dp to pixels and truncates. Density 2.0 gives 6 px; density 2.625 gives 7.875,
        // truncated to 7.
        int e = (int) (3 * f);
        BrowseBinding hangoutBrowseBinding6 = this.binding;
        hangoutBrowseBinding6.browseRecyclerView.addItemDecoration(new GridSpacingDecoration(e, spanCount));

        BrowseBinding hangoutBrowseBinding7 = this.binding;
        hangoutBrowseBinding7.browseRecyclerView.addOnScrollListener(new ScrollPagingListener(this, 1));

        // Window insets listener for the bottom nav.
        float f2 = getResources().getDisplayMetrics().density;
        // 62dp is converted the same way, so density 3.0 gives 186 px. It is handed with mode 10
        // to the insets handler on the bottom nav.
        int safetyIndex = (int) (62 * f2);
        BrowseBinding hangoutBrowseBinding8 = this.binding;
        NativeBottomNavView navView = hangoutBrowseBinding8.bottomNav.navView;
        ScopedInsetsHandler scopedInsetsHandler = new ScopedInsetsHandler(this, safetyIndex, 10);
        ViewCompat.setOnApplyWindowInsetsListener(navView, scopedInsetsHandler);
        BrowseBinding hangoutBrowseBinding9 = this.binding;
        // Colours the pull-to-refresh spinner and its background from app colour resources.
        hangoutBrowseBinding9.swipeRefresh.setColorSchemeColors(requireContext().getColor(R.color.dranotix_accent));
        BrowseBinding hangoutBrowseBinding10 = this.binding;
        hangoutBrowseBinding10.swipeRefresh.setProgressBackgroundColorSchemeColor(requireContext().getColor(R.color.dranotix_bg));
        BrowseBinding hangoutBrowseBinding11 = this.binding;
        hangoutBrowseBinding11.swipeRefresh.setOnRefreshListener(new CallbackAdapter2(12, this));
        BrowseBinding hangoutBrowseBinding12 = this.binding;
        // Marks the meetup entry as the active item in the shared bottom nav.
        hangoutBrowseBinding12.bottomNav.navView.setActiveTarget("meetup");
        BrowseBinding hangoutBrowseBinding13 = this.binding;
        hangoutBrowseBinding13.bottomNav.navView.setOnItemClick(new BrowseItemCallback(this, 3));
        BrowseBinding hangoutBrowseBinding14 = this.binding;
        // The top bar gets its chrome controller, but its now-playing pill, search bar and main
        // row are hidden below. This screen searches through its own search row instead.
        this.chrome = new ChromeController(this, hangoutBrowseBinding14.topBar, new BrowseCallback(this, 1));
        this.chrome.attach();
        BrowseBinding hangoutBrowseBinding15 = this.binding;
        ((NowPlayingBinding) hangoutBrowseBinding15.topBar.nowPlayingPill).rootView.setVisibility(View.GONE);
        BrowseBinding hangoutBrowseBinding16 = this.binding;
        ((EditText) hangoutBrowseBinding16.topBar.searchInput).setOnEditorActionListener(new EditorSearchListener(this, 0));
        BrowseBinding hangoutBrowseBinding17 = this.binding;
        ((EditText) hangoutBrowseBinding17.topBar.searchInput).setHint(getString(R.string.search_hint_browse));
        BrowseBinding hangoutBrowseBinding18 = this.binding;
        ((LinearLayout) hangoutBrowseBinding18.topBar.topbarSearchBar).setVisibility(View.GONE);

        BrowseBinding hangoutBrowseBinding19 = this.binding;
        // The screen's own search row: the icon button opens it, the close button closes it, and
        // the watcher and editor listener handle typing and submit.
        hangoutBrowseBinding19.browseSearchIconBtn.setOnClickListener(new BrowseClickListener(this, 0));

        BrowseBinding hangoutBrowseBinding20 = this.binding;
        hangoutBrowseBinding20.browseSearchCloseBtn.setOnClickListener(new BrowseClickListener(this, 1));
        BrowseBinding hangoutBrowseBinding21 = this.binding;
        hangoutBrowseBinding21.browseSearchInput.addTextChangedListener(new BrowseSearchWatcher(this));
        BrowseBinding hangoutBrowseBinding22 = this.binding;
        hangoutBrowseBinding22.browseSearchInput.setOnEditorActionListener(new EditorSearchListener(this, 1));
        // The back callback is tied to the view lifecycle owner, so it is dropped when the view is
        // destroyed.
        OnBackPressedDispatcher dispatcher = ((ComponentActivity) requireActivity()).getOnBackPressedDispatcher();
        LifecycleOwner owner = getViewLifecycleOwner();
        if (owner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner for " + this
                    + " when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        dispatcher.addCallback(owner, this.menuProvider);
        BrowseBinding hangoutBrowseBinding23 = this.binding;
        // The hero text is hidden on this screen.
        hangoutBrowseBinding23.browseHero.setVisibility(View.GONE);
        BrowseBinding hangoutBrowseBinding24 = this.binding;
        // Tab containers route taps through BrowseClickListener with modes 2 and 3.
        hangoutBrowseBinding24.tabBrowseContainer.setOnClickListener(new BrowseClickListener(this, 2));
        BrowseBinding hangoutBrowseBinding25 = this.binding;
        hangoutBrowseBinding25.tabMyPostsContainer.setOnClickListener(new BrowseClickListener(this, 3));
        BrowseBinding hangoutBrowseBinding26 = this.binding;
        ((LinearLayout) hangoutBrowseBinding26.topBar.topbarMainRow).setVisibility(View.GONE);
        BrowseBinding hangoutBrowseBinding27 = this.binding;
        hangoutBrowseBinding27.browseBell.setOnClickListener(new BrowseClickListener(this, 4));
        BrowseBinding hangoutBrowseBinding28 = this.binding;
        hangoutBrowseBinding28.browsePostBtn.setOnClickListener(new BrowseClickListener(this, 5));
        BrowseBinding hangoutBrowseBinding29 = this.binding;
        hangoutBrowseBinding29.browseMoreBtn.setOnClickListener(new BrowseClickListener(this, 6));
        // Requests page 1 of profiles with no filter before any optional switch to My Posts.
        loadProfiles(null);

        BaseBundle arguments = getArguments();
        // When the arguments ask for it, the screen switches to My Posts after setup. Since
        // currentTab is still "browse", selectTab runs its full switch.
        if (arguments != null && arguments.getBoolean("startOnMyPosts")) {
            selectTab("myposts");
        }
    }

    /**
     * Configures the list for the selected post tab. POSTS uses myPostsAdapter on the shared
     * spanCount grid. Every other tab uses postListAdapter, with 2 columns for MIND and 3
     * otherwise.
     */
    public final void showMyPosts() {
        if (feedType == ProfileTab.POSTS) {
            GridLayoutManager layoutManager = this.layoutManager;
            if (layoutManager == null) {
                Intrinsics.throwUninitialized("layoutManager");
                throw null;
            }
            layoutManager.setSpanCount(spanCount);
            GridLayoutManager layoutManager2 = this.layoutManager;
            if (layoutManager2 == null) {
                Intrinsics.throwUninitialized("layoutManager");
                throw null;
            }
            // The default lookup gives every item one column, replacing any lookup left by Browse
            // or another post tab.
            layoutManager2.setSpanSizeLookup(new GridLayoutManager.DefaultSpanSizeLookup());
            BrowseBinding hangoutBrowseBinding = this.binding;
            RecyclerView recyclerView = hangoutBrowseBinding.browseRecyclerView;
            PageAdapter pageAdapter = this.myPostsAdapter;
            if (pageAdapter == null) {
                Intrinsics.throwUninitialized("myPostsAdapter");
                throw null;
            }
            recyclerView.setAdapter(pageAdapter);
            BrowseBinding hangoutBrowseBinding2 = this.binding;
            // Queued on the RecyclerView so the task runs after this method returns and the
            // adapter swap is in place.
            hangoutBrowseBinding2.browseRecyclerView.post(new DispatchTask9(5, this));
            return;
        }
        // Other post tabs are shown through postListAdapter, so the clip tracker is flushed before
        // leaving myPostsAdapter.
        visibilityTracker.flush();

        // Mind is a 2-column grid; the other post tabs use 3 columns.
        boolean notMind = feedType != ProfileTab.MIND;
        // For example, MIND gives 2 columns and any other non-POSTS tab gives 3.
        int spanCount = notMind ? 3 : 2;
        PostFeedAdapter postFeedAdapter = this.postListAdapter;
        if (postFeedAdapter == null) {
            Intrinsics.throwUninitialized("postListAdapter");
            throw null;
        }
        // showThumbs follows notMind, and the adapter is refreshed only when the value flips.
        if (postFeedAdapter.showThumbs != notMind) {
            postFeedAdapter.showThumbs = notMind;
            postFeedAdapter.notifyDataSetChanged();
        }

        GridLayoutManager layoutManager3 = this.layoutManager;
        if (layoutManager3 == null) {
            Intrinsics.throwUninitialized("layoutManager");
            throw null;
        }
        layoutManager3.setSpanCount(spanCount);
        GridLayoutManager layoutManager4 = this.layoutManager;
        if (layoutManager4 == null) {
            Intrinsics.throwUninitialized("layoutManager");
            throw null;
        }
        // PostSpanLookup receives the same column count that was just set on the layout manager.
        layoutManager4.setSpanSizeLookup(new PostSpanLookup(this, spanCount));
        BrowseBinding hangoutBrowseBinding3 = this.binding;

        RecyclerView recyclerView2 = hangoutBrowseBinding3.browseRecyclerView;
        PostFeedAdapter postFeedAdapter2 = this.postListAdapter;
        if (postFeedAdapter2 == null) {
            Intrinsics.throwUninitialized("postListAdapter");
            throw null;
        }
        recyclerView2.setAdapter(postFeedAdapter2);
    }

    /**
     * Fills the My Posts header from profile, and does nothing while profile is null. Counts,
     * handle, county, bio and avatar are set in turn, and the avatar is either loaded from a URL
     * or shown as an initial letter.
     */
    public final void bindProfileHeader() {
        BrowseBinding hangoutBrowseBinding = this.binding;
        MyPostsHeaderBinding chatConversationRowBinding = hangoutBrowseBinding.mypostsHeaderInclude;
        ImageView imageView = chatConversationRowBinding.avatarPhoto;
        TextView textView = chatConversationRowBinding.bio;
        int i = View.VISIBLE;
        TextView textView2 = chatConversationRowBinding.avatarInitial;
        TextView textView3 = chatConversationRowBinding.moreToggle;
        MyProfile myProfile = this.profile;
        if (myProfile == null) {
            return;
        }
        String str = myProfile.photoThumbUrl;
        String str2 = myProfile.bio;
        String str3 = myProfile.countyName;

        String str4 = myProfile.handle;
        TextView postCountView = chatConversationRowBinding.postCount;
        Iterable posts = this.myPosts;
        int ownPosts;
        // Counts only entries that are not reposts. For example, 5 posts of which 2 are reposts
        // show "3". An empty collection short-circuits to 0.
        if (posts instanceof Collection && ((Collection) posts).isEmpty()) {
            ownPosts = 0;
        } else {
            ownPosts = 0;
            for (MyPost myPost : (Iterable<MyPost>) posts) {
                // The pre-increment is checked for overflow into negative values and throws an
                // ArithmeticException instead of showing a wrapped count.
                if (!myPost.isRepost && ++ownPosts < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }
        }
        postCountView.setText(String.valueOf(ownPosts));
        // The follower-count field shows the postCount field, not the counted list above.
        chatConversationRowBinding.followerCount.setText(TextFormatter.formatCount(postCount));
        TextView textView4 = chatConversationRowBinding.handle;
        ExecutorService executorService = VerifiedBadges.executor;
        // The handle is shown as "@" plus the handle, with a badge appended at size 14 by
        // VerifiedBadges.
        textView4.setText(VerifiedBadges.appendBadge(requireContext(), "@".concat(str4), str4, 14.0f));
        // The county row shows for any non-null county, even an empty one. The bio must also pass
        // the Strings.isBlank check before it shows.
        boolean z = str3 != null;
        boolean z2 = str2 == null || Strings.isBlank(str2);
        LinearLayout linearLayout = chatConversationRowBinding.countyRow;
        if (!z) {
            i = View.GONE;
        }
        linearLayout.setVisibility(i);
        chatConversationRowBinding.county.setText(str3 != null ? str3 : "");

        boolean z3 = !z2;
        textView.setVisibility(z3 ? View.VISIBLE : View.GONE);
        textView.setText(str2 != null ? str2 : "");
        chatConversationRowBinding.extra.setVisibility(View.GONE);
        // The "more" toggle is only shown when there is a county or a bio.
        textView3.setVisibility((z || z3) ? View.VISIBLE : View.GONE);
        if (z || z3) {
            textView3.setText("more");
            textView3.setOnClickListener(new ClickHandler2(19, chatConversationRowBinding));
        }
        // With a photo URL the image view is shown and the initial is hidden; without one, the
        // reverse happens below.
        if (str != null) {
            imageView.setVisibility(View.VISIBLE);
            textView2.setVisibility(View.GONE);

            BitmapTransformation imageRequest2 = AvatarResolver.transformationFor(myProfile.photoPos);
            if (!StringMatcher.startsWith(str, "http://", false) && !StringMatcher.startsWith(str, "https://", false)) {
                str = AppBackend.url().concat(str);
            }
            ImageLoader2 imageLoader = ImageLoaders.get(imageView.getContext());
            ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder(imageView.getContext());
            imageRequestBuilder.data = str;
            // filterNotNull drops a null transformation, so an absent crop for photoPos leaves an
            // empty list instead of a null entry.
            imageRequestBuilder.transformations = ResourceUtils.immutableList(ArrayUtils.filterNotNull(new BitmapTransformation[]{imageRequest2}));
            // The load is enqueued with a placeholder drawable, and the method returns so the
            // initial-letter branch is skipped.
            imageLoader.enqueue(DrawableFactory.buildWithPlaceholder(imageRequestBuilder, imageView, R.drawable.bg_image_placeholder));
            return;
        }
        imageView.setVisibility(View.GONE);
        textView2.setVisibility(View.VISIBLE);
        // Uses the handle's first character in upper case under Locale.ROOT, so the result does
        // not depend on the device locale. For example, "maria" gives "M".
        String upperCase = Strings.take(1, str4).toUpperCase(Locale.ROOT);
        // An empty handle yields an empty string, which is shown as "?".
        if (upperCase.length() == 0) {
            upperCase = "?";
        }
        textView2.setText(upperCase);
    }

    /**
     * Dismisses the search row. It clears queued work on mainHandler, notes whether the box held
     * non-blank text, empties the box, fades the row out over 120 ms, hides the keyboard and
     * disables the back callback. It resets the tab and reloads only if there was real text. For
     * example, "  " counts as blank, so nothing reloads.
     */
    public final void closeSearch() {
        mainHandler.removeCallbacksAndMessages(null);
        BrowseBinding hangoutBrowseBinding = this.binding;
        Editable text = hangoutBrowseBinding.browseSearchInput.getText();
        boolean z = false;
        if (text != null) {
            if (!Strings.isBlank(text)) {
                z = true;
            }
        }
        BrowseBinding hangoutBrowseBinding2 = this.binding;
        hangoutBrowseBinding2.browseSearchInput.setText("");
        BrowseBinding hangoutBrowseBinding3 = this.binding;
        View view = hangoutBrowseBinding3.browseSearchRow;
        BrowseBinding hangoutBrowseBinding4 = this.binding;
        LinearLayout linearLayout = hangoutBrowseBinding4.browseTabsRow;
        // The end action gets both the search row and the tabs row, so their swap happens only
        // after the fade finishes.
        view.animate().alpha(0.0f).setDuration(120L).withEndAction(new DispatchTask7(29, view, linearLayout)).start();
        Object systemService = requireContext().getSystemService("input_method");
        InputMethodManager inputMethodManager = (InputMethodManager) systemService;
        BrowseBinding hangoutBrowseBinding5 = this.binding;
        inputMethodManager.hideSoftInputFromWindow(hangoutBrowseBinding5.root.getWindowToken(), 0);
        this.menuProvider.setEnabled(false);
        if (z) {
            // Only a search that had text changes the list, so only then does it return to
            // defaultTab and fetch the unfiltered first page.
            selectTab(this.defaultTab);
            loadProfiles(null);
        }
    }

    /**
     * Starts a first-page profile request for query, where null means unfiltered, and records the
     * query for later reloads and empty-state text.
     */
    public final void loadProfiles(String query) {
        loading = true;
        searchQuery = query;
        BrowseBinding hangoutBrowseBinding = this.binding;
        View skeleton = hangoutBrowseBinding.browseSkeletonInclude.layout;
        BrowseAdapter browseAdapter = this.browseAdapter;
        if (browseAdapter == null) {
            Intrinsics.throwUninitialized("browseAdapter");
            throw null;
        }
        // The skeleton shows only while the Browse adapter has no items, so a reload over existing
        // results keeps them visible.
        skeleton.setVisibility(browseAdapter.items.isEmpty() ? View.VISIBLE : View.GONE);
        MeetupBrowseApi.loadPage(1, new SwitchCallback(21, this, query), query);
    }

    /**
     * Requests one page of the user's own content for tab. A null cursor means the first page. A
     * non-null cursor means a follow-up page, so the adapter first shows its loading footer.
     */
    public final void loadMyPostsPage(ProfileTab tab, Integer cursor) {
        mineRequested = true;
        if (cursor != null) {
            PostFeedAdapter postFeedAdapter = this.postListAdapter;
            if (postFeedAdapter == null) {
                Intrinsics.throwUninitialized("postListAdapter");
                throw null;
            }
            postFeedAdapter.setHasFooter(true);
        }
        int ordinal = tab.ordinal();
        // Ordinal 2 maps to the saved endpoint, 3 to reposts and 4 to tags, and every other
        // ordinal falls through to the text endpoint.
        String endpoint = ordinal != 2
                ? ordinal != 3 ? ordinal != 4 ? "/meetup/mine/text" : "/meetup/mine/tags" : "/meetup/mine/reposts"
                : "/meetup/saved";
        // The consumer receives tab and cursor so the result can be applied to the page that was
        // asked for.
        MeetupApi.fetchMine(endpoint, cursor, new SwitchingConsumer(this, tab, cursor, 8));
    }

    /**
     * Returns the host only when it is a MainActivity, and null otherwise or when detached.
     * openPostDetail uses that null to do nothing.
     */
    public final MainActivity getMainActivity() {
        Object c = getActivity();
        if (c instanceof MainActivity) {
            return (MainActivity) c;
        }
        return null;
    }

    /**
     * Shows the empty text when postListAdapter has no items and picks the message by the tab
     * ordinal, using the same mapping as loadMyPostsPage.
     */
    public final void updateFeedEmptyState(ProfileTab feedType) {
        PostFeedAdapter postFeedAdapter = this.postListAdapter;
        if (postFeedAdapter == null) {
            Intrinsics.throwUninitialized("postListAdapter");
            throw null;
        }
        boolean z = postFeedAdapter.items.isEmpty();
        BrowseBinding hangoutBrowseBinding = this.binding;
        hangoutBrowseBinding.browseEmptyState.setVisibility(z ? View.VISIBLE : View.GONE);
        BrowseBinding hangoutBrowseBinding2 = this.binding;
        TextView textView = hangoutBrowseBinding2.browseEmptyState;
        int ordinal = feedType.ordinal();
        // Ordinal 2 gets the saved text, 3 the repost text, 4 the tag text, and every other
        // ordinal the on-my-mind text.
        String message = ordinal != 2
                ? ordinal != 3
                ? ordinal != 4 ? "Nothing on your mind yet. Tap + to share a thought." : "No posts tag you yet."
                : "Nothing reposted yet." : "No saved posts yet. Tap the bookmark on a post to keep it here.";
        textView.setText(message);
    }

    /**
     * Switches between "browse" and "myposts". Choosing the current tab again only scrolls to the
     * top. Otherwise it restyles the two pills, swaps adapter and span setup, toggles the header
     * and post tabs, updates the empty state and scrolls to the top.
     */
    public final void selectTab(String tab) {
        if (Intrinsics.areEqual(currentTab, tab)) {
            BrowseBinding hangoutBrowseBinding = this.binding;
            hangoutBrowseBinding.browseRecyclerView.scrollToPosition(0);
            return;
        }
        currentTab = tab;
        // The active pill gets the gradient and white text, and the other gets the inactive
        // background and the secondary colour. color2 is reused as the My Posts text colour.
        int color = requireContext().getColor(R.color.white);
        int color2 = requireContext().getColor(R.color.feed_text_secondary);
        BrowseBinding hangoutBrowseBinding2 = this.binding;
        TextView textView2 = hangoutBrowseBinding2.tabBrowseLabel;
        boolean zA = Intrinsics.areEqual(tab, "browse");
        textView2.setBackgroundResource(zA ? R.drawable.bg_pill_gradient : R.drawable.bg_pill_inactive);
        textView2.setTextColor(zA ? color : color2);
        BrowseBinding hangoutBrowseBinding3 = this.binding;
        TextView textView = hangoutBrowseBinding3.tabMyPostsLabel;
        boolean zA2 = Intrinsics.areEqual(tab, "myposts");
        textView.setBackgroundResource(zA2 ? R.drawable.bg_pill_gradient : R.drawable.bg_pill_inactive);
        if (zA2) {
            color2 = color;
        }
        textView.setTextColor(color2);

        if (Intrinsics.areEqual(tab, "myposts")) {
            // The adapter is set up before the header is bound, so both are ready when the header
            // becomes visible below.
            showMyPosts();
            bindProfileHeader();
        } else {
            GridLayoutManager layoutManager = this.layoutManager;
            if (layoutManager == null) {
                Intrinsics.throwUninitialized("layoutManager");
                throw null;
            }
            // Returning to Browse restores the shared column count and the browseAdapter span
            // lookup that a post tab may have replaced.
            layoutManager.setSpanCount(spanCount);
            BrowseBinding hangoutBrowseBinding4 = this.binding;
            RecyclerView recyclerView = hangoutBrowseBinding4.browseRecyclerView;
            BrowseAdapter browseAdapter = this.browseAdapter;
            if (browseAdapter == null) {
                Intrinsics.throwUninitialized("browseAdapter");
                throw null;
            }
            recyclerView.setAdapter(browseAdapter);
            GridLayoutManager layoutManager2 = this.layoutManager;
            if (layoutManager2 == null) {
                Intrinsics.throwUninitialized("layoutManager");
                throw null;
            }
            BrowseAdapter browseAdapterRefreshRunnable = this.browseAdapter;
            if (browseAdapterRefreshRunnable == null) {
                Intrinsics.throwUninitialized("browseAdapter");
                throw null;
            }
            layoutManager2.setSpanSizeLookup(browseAdapterRefreshRunnable.refreshRunnable);

        }

        BrowseBinding hangoutBrowseBinding5 = this.binding;
        // The profile header and the post tab strip are visible only on My Posts.
        hangoutBrowseBinding5.mypostsHeaderInclude.root.setVisibility(Intrinsics.areEqual(tab, "myposts") ? View.VISIBLE : View.GONE);
        BrowseBinding hangoutBrowseBinding6 = this.binding;
        hangoutBrowseBinding6.mypostsTabsInclude.root.setVisibility(Intrinsics.areEqual(tab, "myposts") ? View.VISIBLE : View.GONE);
        boolean myPostsTab = Intrinsics.areEqual(tab, "myposts");
        BrowseBinding hangoutBrowseBinding7 = this.binding;
        if (myPostsTab) {
            hangoutBrowseBinding7.mypostsContentSurface.setBackgroundColor(0);
        } else {
            hangoutBrowseBinding7.mypostsContentSurface.setBackgroundColor(0);
        }
        // Post tabs other than POSTS take their empty state from updateFeedEmptyState.
        if (!Intrinsics.areEqual(tab, "myposts") || feedType == ProfileTab.POSTS) {
            // Browse and the POSTS tab both use updateBrowseEmptyState, which checks myPosts on My
            // Posts and the Browse adapter otherwise.
            updateBrowseEmptyState(searchQuery);
        } else {
            updateFeedEmptyState(feedType);
        }
        BrowseBinding hangoutBrowseBinding8 = this.binding;

        // Scrolls to the top after the swap so the new content starts at its first item.
        hangoutBrowseBinding8.browseRecyclerView.scrollToPosition(0);
    }

    /**
     * Marks the visible My Posts card with the largest visible fraction (at least half of it)
     * as the selected one, so only one card is highlighted at a time.
     */
    public final void highlightMostVisible() {
        // Returns when the view is gone, so a late call after onDestroyView does nothing.
        if (this.binding == null) {
            return;
        }
        LinearLayoutManager layoutManager = this.layoutManager;
        if (layoutManager == null) {
            Intrinsics.throwUninitialized("layoutManager");
            throw null;
        }
        // findFirstVisibleItemPosition returns -1 when nothing is laid out, which ends the pass.
        int iP0 = layoutManager.findFirstVisibleItemPosition();
        LinearLayoutManager layoutManager2 = this.layoutManager;
        if (layoutManager2 == null) {
            Intrinsics.throwUninitialized("layoutManager");
            throw null;
        }
        int iQ0 = layoutManager2.findLastVisibleItemPosition();
        if (iP0 == -1) {
            return;
        }
        BrowseBinding hangoutBrowseBinding = this.binding;
        int height = hangoutBrowseBinding.browseRecyclerView.getHeight();
        // A height of zero means the list has not been measured yet, so no fraction can be
        // computed.
        if (height <= 0) {
            return;
        }
        int i = -1;
        // Only video posts count, and a card must show at least half its height. Because the check
        // uses >=, an equal fraction later in the range wins. For example, with height 1000, a
        // card from -200 to 400 gives 400/600 ≈ 0.67, and a card from 400 to 1300 gives 600/900 ≈
        // 0.67, so the second one wins.
        double d = 0.5;
        for (int i2 = iP0; i2 <= iQ0; i2++) {
            PageAdapter pageAdapter = this.myPostsAdapter;
            if (pageAdapter == null) {
                Intrinsics.throwUninitialized("myPostsAdapter");
                throw null;
            }
            // getOrNull yields null for positions past the content list, and those positions are
            // skipped.
            MyPost myPost = (MyPost) ListUtils.getOrNull(i2, (ArrayList) pageAdapter.content);
            if (myPost != null && myPost.isVideo) {
                LinearLayoutManager layoutManager3 = this.layoutManager;
                if (layoutManager3 == null) {
                    Intrinsics.throwUninitialized("layoutManager");
                    throw null;
                }
                View viewQ = layoutManager3.findViewByPosition(i2);
                if (viewQ != null) {
                    int top = viewQ.getTop();
                    if (top < 0) top = 0;
                    int bottom = viewQ.getBottom();
                    if (bottom > height) bottom = height;
                    int i3 = bottom - top;
                    if (i3 < 0) i3 = 0;
                    int bottom2 = viewQ.getBottom() - viewQ.getTop();
                    // The full height is floored at 1, so a zero-height view cannot cause a
                    // division by zero.
                    if (bottom2 < 1) bottom2 = 1;
                    double d2 = (double) i3 / bottom2;
                    if (d2 >= d) {
                        i = i2;
                        d = d2;
                    }
                }
            }
        }
        PageAdapter pageAdapter2 = this.myPostsAdapter;
        if (pageAdapter2 == null) {
            Intrinsics.throwUninitialized("myPostsAdapter");
            throw null;
        }
        ArrayList arrayList = (ArrayList) pageAdapter2.content;
        int i4 = pageAdapter2.selectedPosition;
        // When nothing qualifies, i stays -1, which clears the selection. An unchanged choice
        // returns early so no rows are rebound.
        if (i == i4) return;
        pageAdapter2.selectedPosition = i;
        // Only the old and new positions are rebound, each only if it lies inside the content
        // list.
        if (i4 >= 0 && i4 < arrayList.size()) pageAdapter2.notifyItemChanged(i4);
        if (i >= 0 && i < arrayList.size()) pageAdapter2.notifyItemChanged(i);
    }

    /**
     * Sets the shared empty-state text. On My Posts it depends on myPosts and uses the no-posts
     * string. On Browse it depends on the Browse adapter's items, and the query picks the message.
     */
    public final void updateBrowseEmptyState(String query) {
        boolean zA = Intrinsics.areEqual(currentTab, "myposts");
        BrowseBinding hangoutBrowseBinding = this.binding;
        if (zA) {
            hangoutBrowseBinding.browseEmptyState.setVisibility(myPosts.isEmpty() ? View.VISIBLE : View.GONE);
            BrowseBinding hangoutBrowseBinding2 = this.binding;
            hangoutBrowseBinding2.browseEmptyState.setText(getString(R.string.no_my_posts));
            return;
        }
        View view = hangoutBrowseBinding.browseEmptyState;
        BrowseAdapter browseAdapter = this.browseAdapter;
        if (browseAdapter == null) {
            Intrinsics.throwUninitialized("browseAdapter");
            throw null;
        }
        view.setVisibility(browseAdapter.items.isEmpty() ? View.VISIBLE : View.GONE);

        BrowseBinding hangoutBrowseBinding3 = this.binding;
        // A null query and a query rejected by Strings.isBlank share the plain no-profiles text. Any
        // other query gets the search text.
        hangoutBrowseBinding3.browseEmptyState.setText(query == null || Strings.isBlank(query) ? getString(R.string.no_profiles) : getString(R.string.no_profiles_search));
    }

    @Override
    public final void toggleLike(FeedPost post, int position) {
        boolean z = post.liked;
        int iL = post.likeCount;
        post.liked = !z;
        post.likeCount = iL + (!z ? 1 : -1);
        PostFeedAdapter postFeedAdapter = this.postListAdapter;
        if (postFeedAdapter == null) {
            Intrinsics.throwUninitialized("postListAdapter");

            throw null;
        }

        postFeedAdapter.notifyItemChanged(position);
        MeetupApi api = MeetupApi.INSTANCE;
        // The callback receives the previous liked flag, the previous count and the row position,
        // so it still has the values from before the flip.
        MeetupApi.likePost(post.id, new ResultAction(this, post, z, iL, position, 0));
    }

    /** Opens the immersive viewer on the tapped post, with the current post tab's posts. */
    @Override
    public final void openPostDetail(FeedPost post, int position) {
        // Without a MainActivity host there is nothing to start the viewer from, so the tap is
        // dropped.
        Context context = getMainActivity();
        if (context == null) {
            return;
        }
        PostFeedAdapter postFeedAdapter = this.postListAdapter;
        if (postFeedAdapter == null) {
            Intrinsics.throwUninitialized("postListAdapter");

            throw null;
        }
        List listW = ListUtils.toList(postFeedAdapter.items);
        int ordinal = this.feedType.ordinal();
        // Title and icon follow the same ordinal mapping as the endpoints: 2 is saved, 3 is
        // reposts, 4 is tags, and anything else is on-my-mind.
        String title = ordinal != 2 ? ordinal != 3 ? ordinal != 4 ? "On my mind" : "Tags" : "Reposts" : "Saved";
        int ordinal2 = this.feedType.ordinal();
        int icon = ordinal2 != 2
                ? ordinal2 != 3 ? ordinal2 != 4 ? R.drawable.ic_text_quote : R.drawable.ic_at : R.drawable.ic_repost
                : R.drawable.ic_bookmark_filled;
        // Builds one ImmersivePost per feed post, in list order, so positions in the viewer match
        // positions in the adapter.
        ArrayList arrayList = new ArrayList(listW.size());

        Iterator it = listW.iterator();
        while (it.hasNext()) {
            FeedPost feedPost = (FeedPost) it.next();
            // The caption falls back to the body when it is null.
            String str4 = feedPost.caption != null ? feedPost.caption : feedPost.body;
            arrayList.add(new ImmersivePost(feedPost.id, "post", feedPost.handle, feedPost.userId, feedPost.ownerPhotoThumbUrl, feedPost.ownerPhotoPos, feedPost.photoThumbUrl, feedPost.photoFullUrl, feedPost.photoFullUrls, feedPost.isVideo, str4, feedPost.kind, feedPost.likeCount, feedPost.liked, feedPost.commentCount, feedPost.giftCount, feedPost.views, feedPost.createdAt, false, "active", feedPost.followedByMe, feedPost.isLocked, feedPost.repostCount, feedPost.repostedByMe, feedPost.poll));
        }
        int lastIndex = listW.size() - 1;
        // The position is clamped to the list's index range. For example, with 3 posts a position
        // of 5 becomes 2. With no posts lastIndex is -1, which is raised to 0.
        context.startActivity(ShareHelper.buildImmersiveIntent(context, arrayList, MathUtils2.clamp(position, 0, lastIndex < 0 ? 0 : lastIndex), null, title, icon, "meetup", this.hideAuthor, 264));
    }

    @Override
    public final void onDestroyView() {
        // chrome is assigned in onViewCreated, so this throws if the view was destroyed before
        // that setup ran.
        ChromeController chromeController = this.chrome;
        if (chromeController == null) {
            Intrinsics.throwUninitialized("chrome");
            throw null;
        }
        NowPlayingAnimator nowPlayingAnimator = (NowPlayingAnimator) chromeController.animator;
        nowPlayingAnimator.cancel();
        nowPlayingAnimator.active = false;
        // The clip tracker is released before the binding is cleared.
        visibilityTracker.release();
        this.binding = null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflates the layout without attaching it to the container; the caller attaches it.
        View inflate = inflater.inflate(R.layout.fragment_meetup_browse, container, false);
        // i holds the ID currently being looked up, so that when a lookup fails the message after
        // the nested checks can name the missing view.
        int i = R.id.bottomNav;
        View viewFindViewById = MediaUtils2.findViewByIdRecursive(inflate, R.id.bottomNav);
        if (viewFindViewById != null) {
            BottomNavBinding bottomNavBinding = BottomNavBinding.bind(viewFindViewById);
            i = R.id.browseBell;
            FrameLayout frameLayout = (FrameLayout) MediaUtils2.findViewByIdRecursive(inflate, R.id.browseBell);
            if (frameLayout != null) {
                i = R.id.browseBellBadge;
                TextView textView = (TextView) MediaUtils2.findViewByIdRecursive(inflate, R.id.browseBellBadge);
                if (textView != null) {
                    i = R.id.browseEmptyState;
                    TextView textView2 = (TextView) MediaUtils2.findViewByIdRecursive(inflate, R.id.browseEmptyState);
                    if (textView2 != null) {
                        i = R.id.browseHero;
                        TextView textView3 = (TextView) MediaUtils2.findViewByIdRecursive(inflate, R.id.browseHero);
                        if (textView3 != null) {
                            i = R.id.browseMoreBtn;
                            ImageView imageView = (ImageView) MediaUtils2.findViewByIdRecursive(inflate, R.id.browseMoreBtn);
                            if (imageView != null) {
                                i = R.id.browsePostBtn;
                                ImageView imageView2 = (ImageView) MediaUtils2.findViewByIdRecursive(inflate, R.id.browsePostBtn);
                                if (imageView2 != null) {
                                    i = R.id.browseRecyclerView;
                                    RecyclerView recyclerView = (RecyclerView) MediaUtils2.findViewByIdRecursive(inflate, R.id.browseRecyclerView);
                                    if (recyclerView != null) {
                                        i = R.id.browseSearchCloseBtn;
                                        ImageView imageView3 = (ImageView) MediaUtils2.findViewByIdRecursive(inflate, R.id.browseSearchCloseBtn);
                                        if (imageView3 != null) {
                                            i = R.id.browseSearchIconBtn;
                                            ImageView imageView4 = (ImageView) MediaUtils2.findViewByIdRecursive(inflate, R.id.browseSearchIconBtn);
                                            if (imageView4 != null) {
                                                i = R.id.browseSearchInput;
                                                EditText editText = (EditText) MediaUtils2.findViewByIdRecursive(inflate, R.id.browseSearchInput);
                                                if (editText != null) {
                                                    i = R.id.browseSearchRow;
                                                    LinearLayout linearLayout = (LinearLayout) MediaUtils2.findViewByIdRecursive(inflate, R.id.browseSearchRow);
                                                    if (linearLayout != null) {
                                                        i = R.id.browseSkeletonInclude;
                                                        View viewFindViewById2 = MediaUtils2.findViewByIdRecursive(inflate, R.id.browseSkeletonInclude);
                                                        if (viewFindViewById2 != null) {
                                                            // The skeleton include's root must be a
                                                            // LinearLayout; it is wrapped so loadProfiles can
                                                            // toggle it.
                                                            LayoutHolder3 layoutHolder3 = new LayoutHolder3((LinearLayout) viewFindViewById2);
                                                            i = R.id.browseTabsRow;
                                                            LinearLayout linearLayout2 = (LinearLayout) MediaUtils2.findViewByIdRecursive(inflate, R.id.browseTabsRow);
                                                            if (linearLayout2 != null) {
                                                                i = R.id.mypostsContentSurface;
                                                                LinearLayout linearLayout3 = (LinearLayout) MediaUtils2.findViewByIdRecursive(inflate, R.id.mypostsContentSurface);
                                                                if (linearLayout3 != null) {
                                                                    i = R.id.mypostsHeaderInclude;
                                                                    View viewFindViewById3 = MediaUtils2.findViewByIdRecursive(inflate, R.id.mypostsHeaderInclude);
                                                                    if (viewFindViewById3 != null) {
                                                                        // The header include's children are looked up inside
                                                                        // that include, and i2 tracks their IDs for the
                                                                        // inner failure message.
                                                                        int i2 = R.id.mypostsAvatarInitial;
                                                                        TextView textView4 = (TextView) MediaUtils2.findViewByIdRecursive(viewFindViewById3, R.id.mypostsAvatarInitial);
                                                                        if (textView4 != null) {
                                                                            i2 = R.id.mypostsAvatarPhoto;
                                                                            ImageView imageView5 = (ImageView) MediaUtils2.findViewByIdRecursive(viewFindViewById3, R.id.mypostsAvatarPhoto);
                                                                            if (imageView5 != null) {
                                                                                i2 = R.id.mypostsBio;
                                                                                TextView textView5 = (TextView) MediaUtils2.findViewByIdRecursive(viewFindViewById3, R.id.mypostsBio);
                                                                                if (textView5 != null) {
                                                                                    i2 = R.id.mypostsCounty;
                                                                                    TextView textView6 = (TextView) MediaUtils2.findViewByIdRecursive(viewFindViewById3, R.id.mypostsCounty);
                                                                                    if (textView6 != null) {
                                                                                        i2 = R.id.mypostsCountyRow;
                                                                                        LinearLayout linearLayout4 = (LinearLayout) MediaUtils2.findViewByIdRecursive(viewFindViewById3, R.id.mypostsCountyRow);
                                                                                        if (linearLayout4 != null) {
                                                                                            i2 = R.id.mypostsExtra;
                                                                                            LinearLayout linearLayout5 = (LinearLayout) MediaUtils2.findViewByIdRecursive(viewFindViewById3, R.id.mypostsExtra);
                                                                                            if (linearLayout5 != null) {
                                                                                                i2 = R.id.mypostsFollowerCount;
                                                                                                TextView textView7 = (TextView) MediaUtils2.findViewByIdRecursive(viewFindViewById3, R.id.mypostsFollowerCount);
                                                                                                if (textView7 != null) {
                                                                                                    i2 = R.id.mypostsHandle;
                                                                                                    TextView textView8 = (TextView) MediaUtils2.findViewByIdRecursive(viewFindViewById3, R.id.mypostsHandle);
                                                                                                    if (textView8 != null) {
                                                                                                        // The header include's root is reused as the binding
                                                                                                        // root, so selectTab can show or hide the whole
                                                                                                        // header at once.
                                                                                                        LinearLayout headerRoot = (LinearLayout) viewFindViewById3;
                                                                                                        i2 = R.id.mypostsMoreToggle;
                                                                                                        TextView textView9 = (TextView) MediaUtils2.findViewByIdRecursive(viewFindViewById3, R.id.mypostsMoreToggle);
                                                                                                        if (textView9 != null) {
                                                                                                            i2 = R.id.mypostsPostCount;
                                                                                                            TextView textView10 = (TextView) MediaUtils2.findViewByIdRecursive(viewFindViewById3, R.id.mypostsPostCount);
                                                                                                            if (textView10 != null) {
                                                                                                                // Built only once every header child has been found,
                                                                                                                // so none of its fields is null.
                                                                                                                MyPostsHeaderBinding chatConversationRowBinding = new MyPostsHeaderBinding();
                                                                                                                chatConversationRowBinding.root = headerRoot;
                                                                                                                chatConversationRowBinding.avatarInitial = textView4;
                                                                                                                chatConversationRowBinding.avatarPhoto = imageView5;
                                                                                                                chatConversationRowBinding.bio = textView5;
                                                                                                                chatConversationRowBinding.county = textView6;
                                                                                                                chatConversationRowBinding.countyRow = linearLayout4;
                                                                                                                chatConversationRowBinding.extra = linearLayout5;
                                                                                                                chatConversationRowBinding.followerCount = textView7;
                                                                                                                chatConversationRowBinding.handle = textView8;
                                                                                                                chatConversationRowBinding.moreToggle = textView9;
                                                                                                                chatConversationRowBinding.postCount = textView10;
                                                                                                                i = R.id.mypostsTabsInclude;
                                                                                                                View viewFindViewById4 = MediaUtils2.findViewByIdRecursive(inflate, R.id.mypostsTabsInclude);
                                                                                                                if (viewFindViewById4 != null) {
                                                                                                                    // The tab strip and top bar includes are bound
                                                                                                                    // through their own binding classes.
                                                                                                                    ProfileTabsBinding tabsBinding = ProfileTabsBinding.bind(viewFindViewById4);
                                                                                                                    i = R.id.swipeRefresh;
                                                                                                                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) MediaUtils2.findViewByIdRecursive(inflate, R.id.swipeRefresh);
                                                                                                                    if (swipeRefreshLayout != null) {
                                                                                                                        i = R.id.tabBrowseContainer;
                                                                                                                        LinearLayout linearLayout6 = (LinearLayout) MediaUtils2.findViewByIdRecursive(inflate, R.id.tabBrowseContainer);
                                                                                                                        if (linearLayout6 != null) {
                                                                                                                            i = R.id.tabBrowseLabel;
                                                                                                                            TextView textView11 = (TextView) MediaUtils2.findViewByIdRecursive(inflate, R.id.tabBrowseLabel);
                                                                                                                            if (textView11 != null) {
                                                                                                                                i = R.id.tabMyPostsContainer;
                                                                                                                                LinearLayout linearLayout7 = (LinearLayout) MediaUtils2.findViewByIdRecursive(inflate, R.id.tabMyPostsContainer);
                                                                                                                                if (linearLayout7 != null) {
                                                                                                                                    i = R.id.tabMyPostsLabel;
                                                                                                                                    TextView textView12 = (TextView) MediaUtils2.findViewByIdRecursive(inflate, R.id.tabMyPostsLabel);
                                                                                                                                    if (textView12 != null) {
                                                                                                                                        i = R.id.topBar;
                                                                                                                                        View viewFindViewById5 = MediaUtils2.findViewByIdRecursive(inflate, R.id.topBar);
                                                                                                                                        if (viewFindViewById5 != null) {
                                                                                                                                            TopbarBinding topbarBinding = TopbarBinding.bind(viewFindViewById5);
                                                                                                                                            FrameLayout frameLayout2 = (FrameLayout) inflate;
                                                                                                                                            // The binding is assigned only when every required
                                                                                                                                            // view was found; the root FrameLayout is returned
                                                                                                                                            // as the fragment's view.
                                                                                                                                            this.binding = new BrowseBinding(frameLayout2, bottomNavBinding, frameLayout, textView, textView2, textView3, imageView, imageView2, recyclerView, imageView3, imageView4, editText, linearLayout, layoutHolder3, linearLayout2, linearLayout3, chatConversationRowBinding, tabsBinding, swipeRefreshLayout, linearLayout6, textView11, linearLayout7, textView12, topbarBinding);
                                                                                                                                            return frameLayout2;
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                                // Reached when a top-level view after the header is
                                                                                                                // missing. The resource name of i goes into the
                                                                                                                // exception message.
                                                                                                                Failures.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
                                                                                                                return null;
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
                                                                        // Reached when a header child is missing. It uses
                                                                        // the header view's resources and i2.
                                                                        Failures.throwNullPointer("Missing required view with ID: ".concat(viewFindViewById3.getResources().getResourceName(i2)));
                                                                        return null;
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
        // Reached when a top-level view before or at the header include is missing.
        Failures.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }
}
