/*
 * Builds the Updates screen across the view lifecycle. onCreateView inflates the layout and wraps
 * its required child views in an UpdatesBinding. onViewCreated wires the adapter, swipe refresh,
 * top bar and bottom navigation. onResume posts refreshTask to the main handler and reloads, and
 * onPause removes it. Callbacks are AdSink and StatusNavigationAction objects that hold this
 * fragment and a number choosing their action. binding is set in onCreateView and cleared in
 * onDestroyView, and loadUpdates dereferences it, so loads need a live view.
 */
package unnamed;

import androidx.core.view.ViewCompat;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.MainActivity;

import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

/**
 * The Updates tab: a pull-to-refresh list of updates under a top bar that only
 * shows the "Updates" title.
 *
 * The in-content skeleton is shown only while no updates are loaded yet and no
 * swipe refresh is running.
 */
public final class UpdatesFragment extends BaseFragment {
    public UpdatesBinding binding;
    public UpdatesAdapter adapter;
    public ChromeController chrome;

    /**
     * Starts as EmptyList.INSTANCE, so the first load shows the skeleton unless a swipe refresh is
     * running.
     */
    public List items = EmptyList.INSTANCE;
    public String lastQuery;
    public String lastSource;
    public String lastTag;
    public boolean loaded;

    /**
     * Bound to the main looper, so refreshTask runs on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Posted in onResume and removed in onPause, so a pending run does not fire while the fragment
     * is paused.
     */
    public final SwitchRunnable refreshTask = new SwitchRunnable(5, this);

    /**
     * Returns null for any host that is not a MainActivity.
     */
    public final MainActivity getMainActivity() {
        BaseActivity targetRegistry = getHostActivity();
        if (targetRegistry instanceof MainActivity) {
            return (MainActivity) targetRegistry;
        }
        return null;
    }

    public final void loadUpdates() {
        // Only show the skeleton while nothing is loaded yet and no swipe
        // refresh is running; otherwise the current list stays visible.
        if (items.isEmpty()) {
            UpdatesBinding binding = this.binding;
            // getClass() serves as a null check: it throws NullPointerException once the view is
            // destroyed.
            binding.getClass();
            if (!binding.swipe.isRefreshing()) {
                UpdatesBinding binding2 = this.binding;
                binding2.getClass();
                binding2.skeleton.root.setVisibility(View.VISIBLE);
            }
        }
        // Both requests go to the same executor in this order. Their results come back through
        // AdSink kinds 1 and 2.
        Executor executor = StatusApi.executor;
        executor.execute(new DispatchTask2(13, new AdSink(this, 1)));
        executor.execute(new MeetupRequestTask(10, new AdSink(this, 2)));
    }

    @Override
    public final android.view.View onCreateView(android.view.LayoutInflater layoutInflater, android.view.ViewGroup viewGroup) {
        layoutInflater.getClass();
        android.view.View rootView = layoutInflater.inflate(
                R.layout.fragment_updates,
                viewGroup,
                false
        );
        // nRootViewId is set before each lookup, so after a failure it holds the ID of the first
        // missing view, and the error names that view. Example: if bottomNav and topBar are found
        // but updatesRecyclerView is not, the message names updatesRecyclerView.
        int nRootViewId = 0;
        View _frag_updates_bottomNav = MediaUtils2.findViewByIdRecursive(rootView, nRootViewId = R.id.bottomNav);
        if (_frag_updates_bottomNav != null) {
            BottomNavBinding bottomNavView = BottomNavBinding.bind(_frag_updates_bottomNav);
            View _frag_updates_topBar = MediaUtils2.findViewByIdRecursive(rootView, nRootViewId = R.id.topBar);
            if (_frag_updates_topBar != null) {
                TopbarBinding topNavView = TopbarBinding.bind(_frag_updates_topBar);
                if ((_frag_updates_topBar = MediaUtils2.findViewByIdRecursive(rootView, nRootViewId = R.id.updatesRecyclerView)) != null) {
                    RecyclerView recyclerView = (RecyclerView) _frag_updates_topBar;
                    View _frag_updates_skeletonView = MediaUtils2.findViewByIdRecursive(rootView, nRootViewId = R.id.updatesSkeletonInclude);
                    if (_frag_updates_skeletonView != null) {
                        LayoutHolder2 skeleton = new LayoutHolder2((LinearLayout) _frag_updates_skeletonView);
                        View _frag_updates_swipeRefreshLayout = MediaUtils2.findViewByIdRecursive(rootView, nRootViewId = R.id.updatesSwipe);
                        if (_frag_updates_swipeRefreshLayout != null) {
                            FrameLayout parentView;
                            this.binding = new UpdatesBinding(
                                    parentView = (FrameLayout) rootView
                                    , bottomNavView
                                    , topNavView
                                    , recyclerView
                                    , skeleton
                                    , (SwipeRefreshLayout) _frag_updates_swipeRefreshLayout
                                    , 11
                            );
                            parentView.getClass();
                            return (android.view.View) parentView;
                        }
                    }
                }
            }
        }
        String errorMessage = "Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(nRootViewId)
        );
        SwitchDispatcher.throwNullPointer(errorMessage);
        return null;
    }

    @Override
    public final void onDestroyView() {
        // chrome is set in onViewCreated. If it was never set, Intrinsics.throwUninitialized is
        // called and throw null follows.
        ChromeController chromeController = this.chrome;
        if (chromeController == null) {
            Intrinsics.throwUninitialized("chrome");
            throw null;
        }
        // The now-playing animator in KIND_5 is stopped and its running flag cleared before the
        // binding is dropped.
        NowPlayingAnimator animator = (NowPlayingAnimator) chromeController.KIND_5;
        animator.stop();
        animator.running = false;

        // Clearing binding stops this fragment from keeping the destroyed view hierarchy
        // reachable.
        this.binding = null;
    }

    @Override
    public final void onPause() {
        mainHandler.removeCallbacks(refreshTask);
    }

    @Override
    public final void onResume() {
        // Each resume posts refreshTask once and starts a fresh load, so returning to the tab
        // reloads the list.
        mainHandler.post(refreshTask);
        loadUpdates();
    }

    @Override
    public final void onViewCreated(android.view.View v) {
        v.getClass();
        // AdSink kinds used here are 0, 4, 5 and 6; kinds 1 and 2 are used in loadUpdates, 3 by
        // the feed fetch and 7 by the bottom nav. StatusNavigationAction uses 0 and 1 here and 2
        // for the top bar.
        adapter = new UpdatesAdapter(new AdSink(this, 0),
                new StatusNavigationAction(this, 0),
                new AdSink(this, 4),
                new AdSink(this, 5),
                new AdSink(this, 6),
                new StatusNavigationAction(this, 1)
        );
        binding.list.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.list.setAdapter(adapter);
        binding.swipe.setColorSchemeColors(requireContext().getColor(R.color.dranotix_accent));
        binding.swipe.setProgressBackgroundColorSchemeColor(requireContext().getColor(R.color.dranotix_bg));
        // Separate BottomNavInsetsListener instances serve as the refresh listener here and as the
        // insets listener below.
        binding.swipe.setOnRefreshListener(new BottomNavInsetsListener(this));

        // setUp runs before the top bar views below are hidden or shown, so those visibility
        // settings are the last ones made in this method.
        chrome = new ChromeController(this, binding.topBar, new StatusNavigationAction(this, 2));
        chrome.setUp();
        // Hide the logo, spacer, menu, main row, now-playing pill and search bar; show the inline title
        ((ImageView) (binding.topBar.topbarLogo)).setVisibility(View.GONE);
        ((android.view.View) (binding.topBar.topbarSpacer)).setVisibility(View.GONE);
        ((ImageButton) (binding.topBar.topbarMenuBtn)).setVisibility(View.GONE);
        ((TextView) (binding.topBar.topbarInlineTitle)).setVisibility(View.VISIBLE);
        ((TextView) (binding.topBar.topbarInlineTitle)).setText("Updates");
        ((LinearLayout) (binding.topBar.topbarMainRow)).setVisibility(View.GONE);
        ((NowPlayingBinding) (binding.topBar.nowPlayingPill)).rootView.setVisibility(View.GONE);
        ((LinearLayout) (binding.topBar.topbarSearchBar)).setVisibility(View.GONE);
        // Highlight the Updates tab in the bottom navigation
        (binding.bottomNav.navView).setActiveTarget("updates");
        binding.bottomNav.navView.setOnItemClick(new AdSink(this, 7));
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootView, new BottomNavInsetsListener(this));

        // The fetch result for the "foryou" tab arrives through AdSink kind 3.
        FeedApi.fetchTabAsync("foryou", 1, null, new AdSink(this, 3));
    }
}
