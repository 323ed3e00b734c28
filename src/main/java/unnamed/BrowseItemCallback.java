/*
 * Routes one Browse-screen event to its MeetupBrowseFragment, choosing the branch by kind and
 * casting value to what that branch expects. Tab picks change the fragment's feedType, lastTab,
 * nextCursor and pendingReload and start a fresh page load. Count events redraw badges, and
 * bottom-bar taps go to MainActivity screens. Branches that touch views return early when the
 * fragment's binding is null. Every branch returns KotlinUnit.INSTANCE.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dranotix.dranotix.MainActivity;
import com.dranotix.dranotix.auth.TvHandleStartActivity;

/**
 * Callbacks of the Browse screen, by kind: 1 a post tab was picked (a ProfileTab), 2 "View post"
 * was picked in a post menu (the FeedPost), 3 a bottom-bar item was tapped (its target name), 4
 * the unseen activity count (the bell), 5 the unread message count, 6 the unseen updates count;
 * a null count leaves its badge as it is.
 */
public final class BrowseItemCallback implements ResultCallback9 {
    public final MeetupBrowseFragment fragment;
    public final int kind;

    public BrowseItemCallback(MeetupBrowseFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        MeetupBrowseFragment fragment = this.fragment;
        // Kind 3 has no case of its own: it reaches default, as does any kind other than 1, 2, 4,
        // 5 and 6.
        switch (kind) {
            case 1: {
                ProfileTab tab = (ProfileTab) value;
                // With no binding, nothing changes, not even feedType, so the same tab picked
                // later is still treated as new.
                if (fragment.binding == null) {
                    return KotlinUnit.INSTANCE;
                }
                // The tab already shown only scrolls back to the top.
                if (tab == fragment.feedType) {
                    fragment.binding.browseRecyclerView.scrollToPosition(0);
                    return KotlinUnit.INSTANCE;
                }
                fragment.feedType = tab;
                // The new tab is marked in the tabs include before any loading, whether or not the
                // list is visible.
                ProfileTabsBinder.select(fragment.binding.mypostsTabsInclude, tab);
                if (tab != ProfileTab.POSTS) {
                    // A list tab starts again from its first page.
                    PostFeedAdapter adapter = fragment.postListAdapter;
                    adapter.setItems(EmptyList.INSTANCE);
                    fragment.lastTab = tab;
                    fragment.nextCursor = null;
                    // The cursor and reload flag are cleared before loadMyPostsPage(tab, null), so
                    // the new load does not continue from the old tab's paging. The POSTS tab
                    // keeps its items and loads nothing here.
                    fragment.pendingReload = false;
                    fragment.loadMyPostsPage(tab, null);
                }
                // The views switch only while "myposts" is the current tab; otherwise the state
                // set above waits until that tab is shown. POSTS uses the browse empty state with
                // the current searchQuery; other tabs use their feed's own.
                if (Intrinsics.areEqual(fragment.currentTab, "myposts")) {
                    fragment.showMyPosts();
                    if (tab == ProfileTab.POSTS) {
                        fragment.updateBrowseEmptyState(fragment.searchQuery);
                    } else {
                        fragment.updateFeedEmptyState(tab);
                    }
                }
                return KotlinUnit.INSTANCE;
            }
            case 2:
                // No binding check here; onPostTapped gets the post as it is.
                fragment.onPostTapped((FeedPost) value);
                return KotlinUnit.INSTANCE;
            case 4: {
                Integer count = (Integer) value;
                if (fragment.binding != null && count != null) {
                    TextView badge = fragment.binding.browseBellBadge;
                    // Above 99 the badge reads "99+"; zero hides it.
                    badge.setText(count > 99 ? "99+" : String.valueOf(count));
                    // Worked cases: 99 reads "99", 100 reads "99+". 0 and any negative count set
                    // the text but hide the badge.
                    badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                }
                return KotlinUnit.INSTANCE;
            }
            case 5: {
                Integer count = (Integer) value;
                if (fragment.binding != null && count != null) {
                    // The raw count is passed on, without the 99 cap used for the bell.
                    fragment.binding.bottomNav.navView.setUnreadBadge(count);
                }
                return KotlinUnit.INSTANCE;
            }
            case 6: {
                Integer count = (Integer) value;
                if (fragment.binding != null && count != null) {
                    fragment.binding.bottomNav.navView.setUpdatesBadge(count);
                }
                return KotlinUnit.INSTANCE;
            }
            default: {
                String target = (String) value;
                // Tapping the current screen's own item only scrolls to the top. This is checked
                // before the MainActivity lookup, so it works without one.
                if ("meetup".equals(target)) {
                    if (fragment.binding != null) {
                        fragment.binding.browseRecyclerView.scrollToPosition(0);
                    }
                    return KotlinUnit.INSTANCE;
                }
                MainActivity mainActivity = fragment.getMainActivity();
                // With no MainActivity, the tap is dropped.
                if (mainActivity == null) {
                    return KotlinUnit.INSTANCE;
                }
                switch (target) {
                    case "foryou":
                        mainActivity.showFeed();
                        break;
                    case "chat":
                        mainActivity.showChat();
                        break;
                    case "sella":
                        mainActivity.showSella();
                        break;
                    case "tv":
                        mainActivity.showTv();
                        break;
                    case "updates":
                        // hideAuthor holds the page's viewerHasHandle: signed out, the item reads Join.
                        if (fragment.hideAuthor) mainActivity.showUpdates();
                        else mainActivity.startActivity(new Intent(mainActivity, TvHandleStartActivity.class));
                        break;
                    // Unknown targets do nothing.
                    default:
                        break;
                }
                return KotlinUnit.INSTANCE;
            }
        }
    }
}
