/*
 * Serves as one callback type for the feed fragment, and the index given at construction picks
 * what each call does: 0 routes a tab key to a screen, 1 opens a profile, 2 appends a loaded page,
 * 3 shows search results, 4 removes one user's posts, 5 sets the bell badge, 6 sets the unread
 * badge, and any other index sets the updates badge. Every branch reads and writes the fragment's
 * fields and views directly and returns KotlinUnit, so the result carries no data. Branches 2, 3,
 * 5, 6 and the default check the binding first, so a call after the view is gone changes at most
 * the loading flag.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dranotix.dranotix.MainActivity;
import com.dranotix.dranotix.auth.TvHandleStartActivity;
import com.dranotix.dranotix.feed.NativeBottomNavView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class FeedActionHandler2 implements ResultCallback9 {
    public final int index;
    public final MeetupFeedFragment feedFragment;

    /**
     * The index is fixed here, so each instance always runs the same branch of invoke.
     */
    public FeedActionHandler2(MeetupFeedFragment meetupFeedFragment, int i) {
        this.index = i;
        this.feedFragment = meetupFeedFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        MeetupFeedFragment meetupFeedFragment = this.feedFragment;
        // The index selects which of the feed fragment's callbacks this instance handles.
        switch (i) {
            case 0:
                String str = (String) obj;
                // A null key throws NullPointerException here, and an unknown key matches no case
                // and does nothing.
                str.getClass();
                switch (str) {
                    case "foryou":
                        FeedBinding feedBinding = meetupFeedFragment.binding;
                        feedBinding.getClass();
                        // Needs a live binding, because a null binding throws at the getClass call
                        // above.
                        feedBinding.recyclerView.scrollToPosition(0);
                        break;
                    case "sella":
                        // Screen changes go through the host MainActivity, and the key is ignored
                        // when getMainActivity returns null.
                        MainActivity mainActivity = meetupFeedFragment.getMainActivity();
                        if (mainActivity != null) {
                            mainActivity.showSella();
                            break;
                        }
                        break;
                    case "chat":
                        MainActivity mainActivity2 = meetupFeedFragment.getMainActivity();
                        if (mainActivity2 != null) {
                            mainActivity2.showChat();
                            break;
                        }
                        break;
                    case "tv":
                        MainActivity mainActivity3 = meetupFeedFragment.getMainActivity();
                        if (mainActivity3 != null) {
                            mainActivity3.showTv();
                            break;
                        }
                        break;
                    case "meetup":
                        MainActivity mainActivity4 = meetupFeedFragment.getMainActivity();
                        if (mainActivity4 != null) {
                            boolean installChecked = MainActivity.installChecked;
                            mainActivity4.showBrowseScreen(false);
                            break;
                        }
                        break;
                    case "updates":
                        // clipsEnabled is set in the search branch from viewerHasHandle. When it
                        // is true, updates open in the activity; when it is false,
                        // TvHandleStartActivity is started instead.
                        if (meetupFeedFragment.clipsEnabled) {
                            MainActivity mainActivity5 = meetupFeedFragment.getMainActivity();
                            if (mainActivity5 != null) {
                                mainActivity5.showUpdates();
                                break;
                            }
                        } else {
                            int launchMode = TvHandleStartActivity.launchMode;
                            Context requireContext = meetupFeedFragment.requireContext();
                            meetupFeedFragment.startActivity(new Intent(requireContext, (Class<?>) TvHandleStartActivity.class));
                            break;
                        }
                        break;
                }
                return kotlinUnit;
            case 1:
                String str2 = (String) obj;
                str2.getClass();
                // Passes the string straight to openProfile after the same null check as case 0.
                meetupFeedFragment.openProfile(str2);
                return kotlinUnit;
            case 2:
                FeedPage feedPage = (FeedPage) obj;
                // Cleared before the binding check, so the flag is reset even when the view is
                // gone.
                meetupFeedFragment.loading = false;
                if (meetupFeedFragment.binding != null) {
                    FeedAdapter feedAdapter = meetupFeedFragment.adapter;
                    if (feedAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    feedAdapter.setFooterVisible(false);
                    // A null page gets no further handling: the footer is hidden and nothing is
                    // inserted.
                    if (feedPage != null) {
                        meetupFeedFragment.page = feedPage.page;
                        meetupFeedFragment.needsReload = feedPage.hasMore;
                        FeedAdapter feedAdapter2 = meetupFeedFragment.adapter;
                        if (feedAdapter2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        ArrayList list = feedPage.rows;
                        boolean footerShown = feedAdapter2.footerShown;
                        ArrayList list2 = feedAdapter2.items;
                        // New rows go in just before the footer row while footerShown is still
                        // true, and at the end otherwise. size is read after
                        // setFooterVisible(false), so it reflects the flag as that call left it.
                        // With 11 items and the footer flagged, rows go in from index 10.
                        int size = footerShown ? list2.size() - 1 : list2.size();
                        ArrayList arrayList = new ArrayList(ListUtils.sizeHint(list, 10));
                        for (Object element : list) {
                            FeedEntry feedEntry = (FeedEntry) element;
                            FeedRow row;
                            // Entries map to rows as follows: AdEntry becomes AdItem, and
                            // PostEntry goes by post kind, with "media" giving MediaRow, "poll"
                            // giving PollPost and any other kind giving PostRow.
                            if (feedEntry instanceof AdEntry) {
                                row = new AdItem(((AdEntry) feedEntry).ad);
                            } else {
                                if (!(feedEntry instanceof PostEntry)) {
                                    // Any other entry type returns null before any row is
                                    // inserted, so the adapter stays as it was apart from the
                                    // hidden footer.
                                    Logger2.unreachable();
                                    return null;
                                }
                                FeedPost post = ((PostEntry) feedEntry).post;
                                String kind = post.kind;
                                row = kind.equals("media") ? new MediaRow(post)
                                        : kind.equals("poll") ? new PollPost(post) : new PostRow(post);
                            }
                            arrayList.add(row);
                        }
                        // Inserting as one block and notifying that range binds only the new rows.
                        // For example, 5 rows at index 10 notify positions 10 to 14.
                        list2.addAll(size, arrayList);
                        feedAdapter2.notifyItemRangeInserted(size, arrayList.size());
                        FeedBinding feedBinding2 = meetupFeedFragment.binding;
                        feedBinding2.getClass();
                        // Posted so that focus and impressions are worked out after the
                        // RecyclerView handles the inserted rows, not during this call.
                        feedBinding2.recyclerView.post(() -> {
                            meetupFeedFragment.updateFocusedPost();
                            meetupFeedFragment.trackImpressions();
                        });
                    }
                }
                return kotlinUnit;
            case 3:
                FeedPage feedPage2 = (FeedPage) obj;
                // The spinner and the skeleton are cleared on success and on failure alike. A null
                // page only shows a toast and leaves the earlier feed state as it was.
                meetupFeedFragment.loading = false;
                FeedBinding feedBinding3 = meetupFeedFragment.binding;
                if (feedBinding3 != null) {
                    feedBinding3.swipeRefresh.setRefreshing(false);
                    FeedBinding feedBinding4 = meetupFeedFragment.binding;
                    feedBinding4.getClass();
                    feedBinding4.feedSkeletonInclude.layout.setVisibility(View.GONE);
                    if (feedPage2 == null) {
                        Toast.makeText(meetupFeedFragment.requireContext(), "Couldn't search — check your connection.", Toast.LENGTH_SHORT).show();
                    } else {
                        // May be null, and areEqual against TRUE treats null as false for
                        // clipsEnabled and for both logged-in views.
                        Boolean valueOf = feedPage2.viewerHasHandle;
                        meetupFeedFragment.searchOpen = true;
                        meetupFeedFragment.currentTab = "search";
                        meetupFeedFragment.needsReload = false;
                        meetupFeedFragment.clipsEnabled = Intrinsics.areEqual(valueOf, Boolean.TRUE);
                        // Called while seenIds still holds the ids gathered so far; the set is
                        // emptied right after.
                        meetupFeedFragment.reportViews();
                        meetupFeedFragment.seenIds.clear();
                        FeedBinding feedBinding5 = meetupFeedFragment.binding;
                        feedBinding5.getClass();
                        // The tab bar is hidden and the search close button is shown while results
                        // are up.
                        feedBinding5.feedTabsBar.setVisibility(View.GONE);
                        FeedBinding feedBinding6 = meetupFeedFragment.binding;
                        feedBinding6.getClass();
                        ((ImageView) feedBinding6.topBar.topbarSearchCloseBtn).setVisibility(View.VISIBLE);
                        List list4 = feedPage2.people;
                        List emptyList = EmptyList.INSTANCE;
                        // A null people list counts as empty.
                        if (list4 == null) {
                            list4 = emptyList;
                        }
                        // With no people, the people row is hidden and searchAdapter keeps its
                        // previous items. Otherwise its items are replaced in place and the people row
                        // is shown.
                        if (list4.isEmpty()) {
                            FeedBinding feedBinding7 = meetupFeedFragment.binding;
                            feedBinding7.getClass();
                            feedBinding7.searchPeopleContainer.setVisibility(View.GONE);
                        } else {
                            ItemAdapter itemAdapter = meetupFeedFragment.searchAdapter;
                            if (itemAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("searchAdapter");
                                throw null;
                            }
                            // The cast requires the search adapter's items to be an ArrayList, so
                            // they can be replaced in place.
                            ArrayList list5 = (ArrayList) itemAdapter.items;
                            list5.clear();
                            list5.addAll((Collection) list4);
                            itemAdapter.notifyDataSetChanged();
                            FeedBinding feedBinding8 = meetupFeedFragment.binding;
                            feedBinding8.getClass();
                            feedBinding8.searchPeopleContainer.setVisibility(View.VISIBLE);
                        }
                        FeedAdapter feedAdapter3 = meetupFeedFragment.adapter;
                        if (feedAdapter3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        feedAdapter3.setItems(new SearchUpdate(emptyList, emptyList), feedPage2.rows);
                        ChromeController chromeController = meetupFeedFragment.chrome;
                        if (chromeController == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("chrome");
                            throw null;
                        }
                        // The same viewerHasHandle test drives both the top chrome and the bottom
                        // nav, so the two agree.
                        chromeController.setLoggedIn(Intrinsics.areEqual(valueOf, Boolean.TRUE));
                        FeedBinding feedBinding9 = meetupFeedFragment.binding;
                        feedBinding9.getClass();
                        feedBinding9.bottomNav.navView.setLoggedIn(Intrinsics.areEqual(valueOf, Boolean.TRUE));
                        FeedBinding feedBinding10 = meetupFeedFragment.binding;
                        feedBinding10.getClass();
                        // Results start at the top, and the focus and impression pass is posted to
                        // run after that reset.
                        feedBinding10.recyclerView.scrollToPosition(0);
                        FeedBinding feedBinding11 = meetupFeedFragment.binding;
                        feedBinding11.getClass();
                        feedBinding11.recyclerView.post(() -> {
                            meetupFeedFragment.updateFocusedPost();
                            meetupFeedFragment.trackImpressions();
                        });
                    }
                }
                return kotlinUnit;
            case 4:
                // Drops every post row by the given user id, while ads and any other row types
                // stay.
                int intValue = ((Integer) obj).intValue();
                FeedAdapter feedAdapter4 = meetupFeedFragment.adapter;
                if (feedAdapter4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                ArrayList list6 = feedAdapter4.items;
                // Walking backwards keeps the indexes still to be visited valid after a removal.
                // With rows [u1, u2, u1] and id 1, index 2 is removed first and then index 0, each
                // with its own notifyItemRemoved.
                for (int size2 = list6.size() - 1; size2 >= 0; size2--) {
                    FeedRow feedRow = (FeedRow) list6.get(size2);
                    FeedPost feedPost;
                    if (feedRow instanceof PostRow) {
                        feedPost = ((PostRow) feedRow).post;
                    } else if (feedRow instanceof MediaRow) {
                        feedPost = ((MediaRow) feedRow).post;
                    } else if (feedRow instanceof PollPost) {
                        feedPost = ((PollPost) feedRow).post;
                    } else {
                        feedPost = null;
                    }
                    if (feedPost != null && feedPost.userId == intValue) {
                        list6.remove(size2);
                        feedAdapter4.notifyItemRemoved(size2);
                    }
                }
                return kotlinUnit;
            case 5:
                Integer num = (Integer) obj;
                if (meetupFeedFragment.binding != null && num != null) {
                    int intValue2 = num.intValue();
                    FeedBinding feedBinding12 = meetupFeedFragment.binding;
                    // Positive counts show the badge, capped at "9+": 3 shows "3" and 12 shows
                    // "9+". Zero or a negative count hides it, while a null count or a missing
                    // binding leaves it unchanged.
                    if (intValue2 > 0) {
                        feedBinding12.getClass();
                        TextView textView = (TextView) feedBinding12.topBar.topbarBellBadge;
                        textView.setVisibility(View.VISIBLE);
                        FeedBinding feedBinding13 = meetupFeedFragment.binding;
                        feedBinding13.getClass();
                        TextView textView2 = (TextView) feedBinding13.topBar.topbarBellBadge;
                        textView2.setText(num.intValue() > 9 ? "9+" : num.toString());
                    } else {
                        feedBinding12.getClass();
                        TextView textView3 = (TextView) feedBinding12.topBar.topbarBellBadge;
                        textView3.setVisibility(View.GONE);
                    }
                }
                return kotlinUnit;
            case 6:
                Integer num2 = (Integer) obj;
                FeedBinding feedBinding14 = meetupFeedFragment.binding;
                if (feedBinding14 != null && num2 != null) {
                    // A null count or a missing binding leaves the unread badge as it was;
                    // otherwise the value is passed through unchanged.
                    feedBinding14.bottomNav.navView.setUnreadBadge(num2);
                }
                return kotlinUnit;
            default:
                // Any index other than 0 to 6 lands here and sets the updates badge, with the same
                // null guards as case 6.
                Integer num3 = (Integer) obj;
                FeedBinding feedBinding15 = meetupFeedFragment.binding;
                if (feedBinding15 != null && num3 != null) {
                    feedBinding15.bottomNav.navView.setUpdatesBadge(num3);
                }
                return kotlinUnit;
        }
    }
}
