/*
 * Handles the clips fragment's events through one callback: the kind fixed at construction picks a
 * branch of invoke, which casts obj to that branch's payload and updates the fragment's views,
 * adapter or navigation. Page loads and the handle check write fragment state that is read later,
 * such as refreshPending, which the profile tab reads, and currentPage and autoScroll. Kind 4
 * always needs the adapter assigned first, and so do kinds 2 and 3 before they touch the list;
 * without it the call throws. Every branch returns KotlinUnit.INSTANCE.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;


import com.dranotix.dranotix.MainActivity;
import com.dranotix.dranotix.auth.TvHandleStartActivity;

import java.util.ArrayList;

/**
 * Shared callback for the clips fragment; {@link #kind} selects which event is handled.
 */
public final class ActionDispatcher3 implements ResultCallback9 {
    /**
     * Fixed per instance: 0 to 5 each select a branch of invoke, and any other value takes the
     * updates-badge branch.
     */
    public final int kind;
    /**
     * Every branch reads or changes this fragment's fields and views.
     */
    public final MeetupClipsFragment fragment;

    public ActionDispatcher3(MeetupClipsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        FeedPost item;
        Integer num;
        switch (this.kind) {
            case 0:
                // bottom navigation tab selected
                String str = (String) obj;
                switch (str) {
                    case "foryou":
                        // When getMainActivity gives null the tap is ignored; the same check
                        // guards every tab that MainActivity handles.
                        MainActivity mainActivity = this.fragment.getMainActivity();
                        if (mainActivity != null) {
                            mainActivity.showFeed();
                            break;
                        }
                        break;
                    case "meetup":
                        MainActivity mainActivity2 = this.fragment.getMainActivity();
                        if (mainActivity2 != null) {
                            mainActivity2.showBrowseScreen(false);
                            break;
                        }
                        break;
                    case "profile":
                        MeetupClipsFragment meetupClipsFragment = this.fragment;
                        // Profile opens an activity itself: refreshPending, set by kind 1 from
                        // viewerHasHandle, picks the profile editor when true and
                        // TvHandleStartActivity otherwise. requireContext throws if the fragment
                        // is not attached.
                        meetupClipsFragment.startActivity(meetupClipsFragment.refreshPending ? ProfileEditIntents.createIntent(meetupClipsFragment.requireContext()) : new Intent(meetupClipsFragment.requireContext(), (Class<?>) TvHandleStartActivity.class));
                        break;
                    case "tv":
                        MainActivity mainActivity3 = this.fragment.getMainActivity();
                        if (mainActivity3 != null) {
                            mainActivity3.showTv();
                            break;
                        }
                        break;
                    case "chat":
                        MainActivity mainActivity4 = this.fragment.getMainActivity();
                        if (mainActivity4 != null) {
                            mainActivity4.showChat();
                            break;
                        }
                        break;
                    case "sella":
                        MainActivity mainActivity5 = this.fragment.getMainActivity();
                        if (mainActivity5 != null) {
                            mainActivity5.showSella();
                            break;
                        }
                        break;
                }
                return KotlinUnit.INSTANCE;
            case 1:
                FeedPage feedPage = (FeedPage) obj;
                MeetupClipsFragment meetupClipsFragment2 = this.fragment;
                // A missing binding or page leaves refreshPending and the nav bar as they were.
                if (meetupClipsFragment2.binding != null && feedPage != null) {
                    Boolean bool = feedPage.viewerHasHandle;
                    // areEqual with TRUE maps null to false, so an unknown viewerHasHandle counts
                    // as logged out; both fields get the same value.
                    meetupClipsFragment2.refreshPending = Intrinsics.areEqual(bool, Boolean.TRUE);
                    meetupClipsFragment2.binding.bottomNav.navView.setLoggedIn(Intrinsics.areEqual(bool, Boolean.TRUE));
                }
                return KotlinUnit.INSTANCE;
            case 2:
                // next page of clips appended
                ClipsPage clipsPage = (ClipsPage) obj;
                MeetupClipsFragment meetupClipsFragment3 = this.fragment;
                // Cleared before the null check, so any response, even an empty one, resets it.
                meetupClipsFragment3.adapterAttached = false;
                if (clipsPage != null) {
                    meetupClipsFragment3.currentPage = clipsPage.page;
                    // hasMore goes straight into autoScroll, so a page with no more after it turns
                    // autoScroll off.
                    boolean z = clipsPage.hasMore;
                    meetupClipsFragment3.autoScroll = z;
                    ArrayList arrayList2 = clipsPage.items;
                    PageAdapter pageAdapter = meetupClipsFragment3.adapter;
                    if (pageAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    ArrayList arrayList3 = (ArrayList) pageAdapter.content;
                    // Size is read before addAll so the notice starts at the old end: with 10
                    // clips and 5 new ones, positions 10 to 14 are reported as inserted.
                    int size = arrayList3.size();
                    arrayList3.addAll(arrayList2);
                    pageAdapter.notifyItemRangeInserted(size, arrayList2.size());
                }
                return KotlinUnit.INSTANCE;
            case 3:
                // first page of clips loaded
                ClipsPage clipsPage2 = (ClipsPage) obj;
                MeetupClipsFragment meetupClipsFragment4 = this.fragment;
                meetupClipsFragment4.adapterAttached = false;
                // Without a binding the whole response is dropped, paging state included.
                if (meetupClipsFragment4.binding != null) {
                    meetupClipsFragment4.binding.loadingSpinner.setVisibility(View.GONE);
                    if (clipsPage2 == null) {
                        // A null page is the failure signal.
                        Toast.makeText(meetupClipsFragment4.requireContext(), "Couldn't load clips — check your connection.", Toast.LENGTH_SHORT).show();
                    } else {
                        ArrayList arrayList4 = clipsPage2.items;
                        meetupClipsFragment4.currentPage = clipsPage2.page;
                        // Only a first page sets lastSeenId from the seed; appended pages leave it
                        // as it is.
                        meetupClipsFragment4.lastSeenId = clipsPage2.seed;
                        meetupClipsFragment4.autoScroll = clipsPage2.hasMore;
                        PageAdapter pageAdapter2 = meetupClipsFragment4.adapter;
                        if (pageAdapter2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        ArrayList arrayList5 = (ArrayList) pageAdapter2.content;
                        // The list is replaced, not extended, so a reload starts fresh.
                        arrayList5.clear();
                        arrayList5.addAll(arrayList4);
                        // -1 matches no index, so the old selection, which pointed into the
                        // discarded list, is dropped.
                        pageAdapter2.selectedPosition = -1;
                        pageAdapter2.notifyDataSetChanged();
                        // An empty page shows the empty-state view; any item hides it.
                        meetupClipsFragment4.binding.emptyState.setVisibility(arrayList4.isEmpty() ? View.VISIBLE : View.GONE);
                        if (!arrayList4.isEmpty()) {
                            // post queues the task on the pager rather than running it during this
                            // call.
                            meetupClipsFragment4.binding.pager.post(new DispatchTask9(6, meetupClipsFragment4));
                            item = (FeedPost) arrayList4.get(0);
                            // A null first item or a null id records no impression.
                            if (item == null) {
                                num = null;
                            } else {
                                num = item.id;
                            }
                            // add returns false for an id already seen, so each id is queued for
                            // an impression at most once; only the first item is recorded here.
                            if (num != null && meetupClipsFragment4.seenClipIds.add(num)) {
                                meetupClipsFragment4.pendingImpressions.add(num);
                            }
                        }
                    }
                }
                return KotlinUnit.INSTANCE;
            case 4:
                // drop every clip of the given user
                int intValue = (Integer) obj;
                MeetupClipsFragment meetupClipsFragment5 = this.fragment;
                PageAdapter pageAdapter3 = meetupClipsFragment5.adapter;
                if (pageAdapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // Walks from the end so removing index i never shifts the indices still to visit.
                for (int size2 = ((ArrayList) pageAdapter3.content).size() - 1; -1 < size2; size2--) {
                    if (((FeedPost) ((ArrayList) pageAdapter3.content).get(size2)).userId == intValue) {
                        // The selected clip's source is stopped by its id before the clip leaves
                        // the list.
                        if (size2 == pageAdapter3.selectedPosition) {
                            ((ClipListener) pageAdapter3.extra).stopSource(((FeedPost) ((ArrayList) pageAdapter3.content).get(size2)).id);
                        }
                        ((ArrayList) pageAdapter3.content).remove(size2);
                        pageAdapter3.notifyItemRemoved(size2);
                        // A removal before the selection pulls it down by one so it keeps naming
                        // the same clip: selection 5, remove index 2, selection becomes 4.
                        int i3 = pageAdapter3.selectedPosition;
                        if (size2 < i3) {
                            pageAdapter3.selectedPosition = i3 - 1;
                        }
                    }
                }
                return KotlinUnit.INSTANCE;
            case 5:
                Integer num3 = (Integer) obj;
                MeetupClipsFragment meetupClipsFragment6 = this.fragment;
                // Forwarded only while the view is bound and a count is given; null leaves the
                // badge unchanged.
                if (!(meetupClipsFragment6.binding == null || num3 == null)) {
                    meetupClipsFragment6.binding.bottomNav.navView.setUnreadBadge(num3);
                }
                return KotlinUnit.INSTANCE;
            // Any kind outside 0 to 5 lands here: the same guards as kind 5, but for the updates
            // badge.
            default:
                Integer num4 = (Integer) obj;
                MeetupClipsFragment meetupClipsFragment7 = this.fragment;
                if (!(meetupClipsFragment7.binding == null || num4 == null)) {
                    meetupClipsFragment7.binding.bottomNav.navView.setUpdatesBadge(num4);
                }
                return KotlinUnit.INSTANCE;
        }
    }
}
