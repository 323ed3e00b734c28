/*
 * Shows a vertically paged feed of clips. onCreateView binds the required child views, and
 * onViewCreated wires the pager, the buttons and the bottom navigation, then starts the first
 * loads. The listener and task objects it builds get this fragment and share state through its
 * public fields: adapter, binding, page counter, seen ids and pending impressions. onResume posts
 * two timed runnables and onPause cancels them and hands queued impressions to the feed API as one
 * batch. onDestroyView releases the shared autoRefresh listener and clears binding, so nothing may
 * use binding after that.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.MainActivity;
import com.dranotix.dranotix.feed.NativeBottomNavView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.WeakHashMap;

public final class MeetupClipsFragment extends BaseFragment {
    public PageAdapter adapter;
    public ClipsBinding binding;
    public boolean refreshPending;
    /**
     * Starts at 1, the same page number both initial loads in onViewCreated request.
     */
    public int currentPage = 1;
    public boolean autoScroll = true;
    /**
     * Insertion-ordered and free of duplicates, so each clip id is kept once, in first-seen order.
     */
    public final LinkedHashSet seenClipIds = new LinkedHashSet<>();
    public Long lastSeenId = null;
    public final ArrayList pendingImpressions = new ArrayList<>();
    /**
     * Both handlers use the main looper; each runnable is posted and removed on its own handler.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ClipsTask autoAdvanceRunnable = new ClipsTask(this, 0);
    public final Handler clipsHandler = new Handler(Looper.getMainLooper());
    public final ClipsTask startRunnable = new ClipsTask(this, 1);
    /**
     * One listener for the fragment's lifetime, handed to every adapter; onResume, onPause and
     * onDestroyView call maybeResume, flush and release on it in turn.
     */
    public final ClipListener autoRefresh = new ClipListener(new ClipsClickListener(this, 2));
    /**
     * Stays false until onViewCreated has attached the adapter.
     */
    public boolean adapterAttached = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // The view is not attached to container here; the caller adds the returned root.
        View view = inflater.inflate(R.layout.fragment_meetup_clips, container, false);
        // Looks up every required child; the id of the first missing one is reported.
        int missingId = R.id.bottomNav;
        View bottomNavView = MediaUtils2.findViewByIdRecursive(view, R.id.bottomNav);
        if (bottomNavView != null) {
            BottomNavBinding bottomNav = BottomNavBinding.bind(bottomNavView);
            missingId = R.id.clipsBack;
            ImageView clipsBack = (ImageView) MediaUtils2.findViewByIdRecursive(view, R.id.clipsBack);
            if (clipsBack != null) {
                missingId = R.id.clipsEmptyState;
                TextView clipsEmptyState = (TextView) MediaUtils2.findViewByIdRecursive(view, R.id.clipsEmptyState);
                if (clipsEmptyState != null) {
                    missingId = R.id.clipsLoadingSpinner;
                    ProgressBar clipsLoadingSpinner = (ProgressBar) MediaUtils2.findViewByIdRecursive(view, R.id.clipsLoadingSpinner);
                    if (clipsLoadingSpinner != null) {
                        missingId = R.id.clipsMuteButton;
                        ImageView clipsMuteButton = (ImageView) MediaUtils2.findViewByIdRecursive(view, R.id.clipsMuteButton);
                        if (clipsMuteButton != null) {
                            missingId = R.id.clipsPager;
                            ViewPager2 clipsPager = (ViewPager2) MediaUtils2.findViewByIdRecursive(view, R.id.clipsPager);
                            if (clipsPager != null) {
                                // The layout's root must be a LinearLayout, or this cast throws
                                // ClassCastException.
                                LinearLayout root = (LinearLayout) view;
                                this.binding = new ClipsBinding(root, bottomNav, clipsBack, clipsEmptyState, clipsLoadingSpinner, clipsMuteButton, clipsPager);
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Reports the resource name of the first id that was not found, e.g. the name for
        // clipsPager when only the pager is absent.
        Failures.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        // Reached only if Failures.fail returns normally.
        return null;
    }

    @Override
    public final void onViewCreated(View view) {
        // A new adapter is made each time the view is created, sharing autoRefresh.
        this.adapter = new PageAdapter(this, this.autoRefresh);
        // Pages move up and down rather than sideways.
        this.binding.pager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        this.binding.pager.setAdapter(this.adapter);
        this.binding.pager.registerOnPageChangeCallback(new PagerCallback(4, this));
        this.binding.backButton.setOnClickListener(new ClipsClickListener(this, 0));
        this.binding.muteButton.setOnClickListener(new ClipsClickListener(this, 1));
        NativeBottomNavView navView = this.binding.bottomNav.navView;
        ViewCompat.setOnApplyWindowInsetsListener(navView, new InsetsCallback(22));
        // Highlights the "meetup" item in the bottom navigation.
        this.binding.bottomNav.navView.setActiveTarget("meetup");
        this.binding.bottomNav.navView.setOnItemClick(new ActionDispatcher3(this, 0));
        FeedApi api = FeedApi.INSTANCE;
        // Requests page 1 of the "foryou" tab; the result goes to dispatcher mode 1.
        FeedApi.fetchTabAsync("foryou", 1, null, new ActionDispatcher3(this, 1));
        // Marks the adapter as attached before loading starts. The spinner is VISIBLE only
        // while the adapter has no items, otherwise GONE.
        this.adapterAttached = true;
        this.binding.loadingSpinner.setVisibility(((ArrayList) this.adapter.content).isEmpty() ? View.VISIBLE : View.GONE);
        // Loads page 1 of clips; the result is handled by dispatcher mode 3.
        ClipsLoader.load(1, null, new ActionDispatcher3(this, 3));
    }

    @Override
    public final void onResume() {
        this.autoRefresh.maybeResume();
        // The start task runs as soon as the main thread is free, while the auto-advance task
        // waits 4000 ms, that is 4 seconds.
        this.clipsHandler.post(this.startRunnable);
        this.mainHandler.postDelayed(this.autoAdvanceRunnable, 4000L);
    }

    @Override
    public final void onPause() {
        this.autoRefresh.flush();
        // Removing both posts keeps either task from running while the fragment is paused.
        this.clipsHandler.removeCallbacks(this.startRunnable);
        this.mainHandler.removeCallbacks(this.autoAdvanceRunnable);
        if (!this.pendingImpressions.isEmpty()) {
            // The items are converted before the field is cleared, so the batch holds what was
            // queued, and clearing keeps the same items from being sent again on the next pause.
            final List copy = ListUtils.toList(this.pendingImpressions);
            this.pendingImpressions.clear();
            FeedApi.prefetchAll(copy);
        }
    }

    @Override
    public final void onDestroyView() {
        this.autoRefresh.release();
        // Dropped so the destroyed view hierarchy is not held; the adapter field is replaced on
        // the next onViewCreated.
        this.binding = null;
    }

    public final MainActivity getMainActivity() {
        Object activity = getActivity();
        // Returns null when the fragment is detached or its host is another activity type.
        return activity instanceof MainActivity ? (MainActivity)activity : null;
    }
}
