/*
 * Routes asynchronous results to one of thirty handlers, chosen by the kind given at construction.
 * Each instance captures two context objects in ref1 and ref2. invoke casts them, and the incoming
 * result, to the types the chosen branch expects. Any kind outside 0–28 falls to the last branch,
 * which fills a profile's suggestion list. Some branches build further instances and pass them on:
 * kind 15 schedules a kind 16 for fresh live stats, and kind 26 wraps its own target in a kind 25
 * that turns cached rows into contact metadata. Every branch returns KotlinUnit.INSTANCE except
 * kind 18, which returns null.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.MainActivity;
import com.dranotix.dranotix.chat.ChatThreadActivity;
import com.dranotix.dranotix.compose.ComposePostActivity;
import com.dranotix.dranotix.live.GoLiveActivity;
import com.dranotix.dranotix.live.LiveViewerActivity;
import com.dranotix.dranotix.people.FindPeopleActivity;
import com.dranotix.dranotix.profile.BlockedHandlesActivity;
import com.dranotix.dranotix.profile.ProfileActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import org.json.JSONObject;

/**
 * One class serves many call sites, so a kind paired with refs or input of other types fails only
 * at run time, with a ClassCastException inside invoke.
 */
public final class SwitchCallback implements ResultCallback9 {
    /**
     * Selects the branch in invoke and stays fixed for the life of the instance.
     */
    public final int kind;
    /**
     * Context captured at construction, with types that depend on kind: for example, kind 0
     * expects a BlockedHandlesActivity and a FollowerEntry, and kind 6 expects a peer name String
     * and a ChatThreadActivity.
     */
    public final Object ref1, ref2;

    /**
     * Casts input to the result type of the branch selected by kind and applies it. Several
     * branches first check that the activity is not finishing or destroyed, or that the view
     * binding is non-null, and skip all view work when the check fails.
     */
    @Override
    public final Object invoke(Object input) {
        switch (kind) {
            case 0:
                // Unblock result for one entry; input is whether the call succeeded.
                BlockedHandlesActivity activity = (BlockedHandlesActivity) ref1;
                FollowerEntry entry = (FollowerEntry) ref2;
                boolean ok = (Boolean) input;
                // A result that arrives after the activity began finishing is dropped, so no views
                // or toasts are touched.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return KotlinUnit.INSTANCE;
                }
                MultiTypeListAdapter2 busyAdapter = activity.adapter;
                if (busyAdapter == null) {
                    // If throwUninitialized returns, the throw null that follows still ends this
                    // path with a NullPointerException; the same pair guards every lateinit-style
                    // field read below.
                    Checks.throwUninitialized("adapter");
                    throw null;
                }
                // Called with false before either outcome is looked at, so this user's flag in the
                // adapter is reset on success and failure alike.
                busyAdapter.setBlocked(entry.userId, false);
                if (ok) {
                    MultiTypeListAdapter2 listAdapter = activity.adapter;
                    if (listAdapter == null) {
                        Checks.throwUninitialized("adapter");
                        throw null;
                    }
                    int entryId = entry.userId;
                    ArrayList items = (ArrayList) listAdapter.items;
                    int size = items.size();
                    int next = 0;
                    // A linear search for the first item whose userId matches, leaving index at -1
                    // when none does. For example, with ids [4, 9, 7] and entryId 9, the loop
                    // breaks at index 1 and that row is removed.
                    int notFound = -1;
                    int index = 0;
                    while (true) {
                        if (index >= size) {
                            index = notFound;
                            break;
                        }
                        next = index + 1;
                        if (((FollowerEntry) items.get(index)).userId == entryId) {
                            break;
                        }
                        index = next;
                    }
                    // Only a row that was found is removed and announced with notifyItemRemoved,
                    // so a result for an entry no longer in the list changes nothing.
                    if (index >= 0) {
                        items.remove(index);
                        listAdapter.notifyItemRemoved(index);
                    }
                    BlockedBinding exportSession = activity.binding;
                    if (exportSession == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    TextView emptyView = exportSession.emptyView;
                    MultiTypeListAdapter2 countAdapter = activity.adapter;
                    if (countAdapter == null) {
                        Checks.throwUninitialized("adapter");
                        throw null;
                    }
                    // The empty view shows only once the
                    // last item has been removed.
                    emptyView.setVisibility(((ArrayList) countAdapter.items).size() != 0 ? View.GONE : View.VISIBLE);
                    Toast.makeText(activity, entry.displayName() + " unblocked.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "Couldn't unblock — try again.", Toast.LENGTH_SHORT).show();
                }
                return KotlinUnit.INSTANCE;
            case 1:
                // Contact matching result for the rooms captured when the request was made. It is
                // applied only while the fragment's binding exists and contactsReady is set.
                ChatInboxFragment chatInboxFragment = (ChatInboxFragment) ref1;
                List rooms = (List) ref2;
                ContactMatchResult result = (ContactMatchResult) input;
                // getClass() serves as a null check: a null result throws NullPointerException
                // here, and the same idiom recurs in later branches.
                result.getClass();
                KotlinUnit inboxUnit = KotlinUnit.INSTANCE;
                if (chatInboxFragment.binding != null && chatInboxFragment.contactsReady) {
                    chatInboxFragment.applyContactMatches(rooms, result.items);
                }
                return inboxUnit;
            case 2:
                // Mute-toggle result for one room. On success the whole room list is reloaded
                // rather than patched in place.
                ChatInboxFragment muteFragment = (ChatInboxFragment) ref1;
                RoomRow room = (RoomRow) ref2;
                ChatStartResult response = (ChatStartResult) input;
                response.getClass();
                KotlinUnit muteUnit = KotlinUnit.INSTANCE;
                if (muteFragment.binding != null) {
                    if (response.success) {
                        muteFragment.loadRooms();
                    } else {
                        // The server's error text wins when present. Otherwise the wording follows
                        // the captured room's muted flag, so a muted room gets the unmute message.
                        String message = response.error;
                        if (message == null) {
                            message = room.muted ? "Couldn't unmute this room. Please try again." : "Couldn't mute this room. Please try again.";
                        }
                        Toast.makeText(muteFragment.requireContext(), message, Toast.LENGTH_SHORT).show();
                    }
                }
                return muteUnit;
            case 3:
                // Stores the new text under the message id in textUpdates. Cases 3 and 4 do the
                // same thing for two different holder types.
                SessionViewModel sessionViewModel = (SessionViewModel) ref1;
                MessageListItem msg = (MessageListItem) ref2;
                String text = (String) input;
                text.getClass();
                sessionViewModel.textUpdates.set(msg.message.id, text);
                return KotlinUnit.INSTANCE;
            case 4:
                TextTabsHolder textTabsHolder = (TextTabsHolder) ref1;
                MessageListItem tabMessage = (MessageListItem) ref2;
                String tabText = (String) input;
                tabText.getClass();
                textTabsHolder.textUpdates.set(tabMessage.message.id, tabText);
                return KotlinUnit.INSTANCE;
            case 5:
                // Playback finished for a media message; input is the id that ended.
                ShapeState shapeState = (ShapeState) ref1;
                ChatMessage chatMessage = (ChatMessage) ref2;
                Long updatedId = (Long) input;
                updatedId.getClass();
                ImageButton playButton = (ImageButton) shapeState.bottomLeftCorner;
                // The button's tag holds the id it is currently bound to. The reset runs only when
                // the tag matches, so a button now bound to another message is left untouched.
                if (Intrinsics.areEqual(playButton.getTag(), updatedId)) {
                    ((ProgressBar) shapeState.bottomLeftSize).setProgress(0);
                    // The label shows zero elapsed time over the full duration; a missing
                    // mediaDurationMs is shown as a zero duration.
                    String elapsed = MessageBubbleBinder.formatDuration(0L);
                    Long duration = chatMessage.mediaDurationMs;
                    ((TextView) shapeState.topEdge).setText(elapsed + " / " + MessageBubbleBinder.formatDuration(duration != null ? duration.longValue() : 0L));
                    playButton.setImageResource(R.drawable.ic_play_triangle);
                }
                return KotlinUnit.INSTANCE;
            case 6:
                // Online-status map keyed by the lower-cased peer name. A null map or a missing
                // entry hides the status line.
                String peer = (String) ref1;
                ChatThreadActivity chatThreadActivity = (ChatThreadActivity) ref2;
                Map map = (Map) input;
                KotlinUnit statusUnit = KotlinUnit.INSTANCE;
                OnlineStatus onlineStatus = null;
                if (map != null) {
                    // Locale.ROOT keeps the lower-casing independent of the device language, so
                    // the key matches the map on every locale.
                    String peerKey = peer.toLowerCase(Locale.ROOT);
                    peerKey.getClass();
                    onlineStatus = (OnlineStatus) map.get(peerKey);
                }
                if (onlineStatus == null) {
                    ChatScreenViews hiddenViews = chatThreadActivity.binding;
                    if (hiddenViews == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    hiddenViews.statusText.setVisibility(View.GONE);
                } else {
                    boolean online = onlineStatus.isOnline;
                    ChatScreenViews shownViews = chatThreadActivity.binding;
                    if (shownViews == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    shownViews.statusText.setVisibility(View.VISIBLE);
                    ChatScreenViews textViews = chatThreadActivity.binding;
                    if (textViews == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    // An online peer gets a fixed label. Otherwise the status's own describe()
                    // text is shown, and the colour is picked by the same flag.
                    textViews.statusText.setText(online ? "● online" : onlineStatus.describe());
                    ChatScreenViews colorViews = chatThreadActivity.binding;
                    if (colorViews == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    colorViews.statusText.setTextColor(online ? -13318311 : -1711276033);
                }
                return statusUnit;
            case 7:
                // Post upload result. The media kind comes from the captured MIME type:
                // "video/mp4" reports "video", and anything else, such as "image/png", reports
                // "photo".
                ComposePostActivity composePostActivity = (ComposePostActivity) ref1;
                String mimeType = (String) ref2;
                ComposeResult composeResult = (ComposeResult) input;
                composeResult.getClass();
                composePostActivity.onPostResult(composeResult, StringMatcher.startsWith(mimeType, "video/", false) ? "video" : "photo");
                return KotlinUnit.INSTANCE;
            case 8:
                // Completion handler that copies one deferred's outcome into eventList; input is
                // the completion cause, which is null on success.
                PendingResult pendingResult = (PendingResult) ref1;
                EventList eventList = (EventList) ref2;
                Throwable error = (Throwable) input;
                pendingResult.getClass();
                eventList.getClass();
                // A CancellationException cancels the target, any other error completes it
                // exceptionally, and null copies the source's completed value.
                if (error != null) {
                    if (error instanceof CancellationException) {
                        eventList.cancel((CancellationException) error);
                    } else {
                        eventList.completeExceptionally(error);
                    }
                } else {
                    eventList.complete(pendingResult.getCompleted());
                }
                return KotlinUnit.INSTANCE;
            case 9:
                // The same bridge in the other direction, into a DeferredHolder. Here cancel takes
                // no cause, so the exception itself is not passed on.
                DeferredHolder deferredHolder = (DeferredHolder) ref1;
                EventList source = (EventList) ref2;
                Throwable failure = (Throwable) input;
                if (failure != null) {
                    if (failure instanceof CancellationException) {
                        deferredHolder.cancel();
                    } else {
                        deferredHolder.fail(failure);
                    }
                } else {
                    deferredHolder.resolve(source.getCompleted());
                }
                return KotlinUnit.INSTANCE;
            case 10:
                // Joins the captured prefix and the new suffix with a spaced middle dot. For
                // example, "Uploading" and "40%" give "Uploading  ·  40%".
                ProcessCallback processCallback = (ProcessCallback) ref1;
                String prefix = (String) ref2;
                String suffix = (String) input;
                suffix.getClass();
                processCallback.update(prefix + "  ·  " + suffix);
                return KotlinUnit.INSTANCE;
            case 11:
                // Forwards input to the captured callback through a DispatchRunnable on a new
                // thread, so this branch returns before that callback runs.
                String name = (String) ref1;
                ResultCallback9 callback = (ResultCallback9) ref2;
                new Thread(new DispatchRunnable(name, callback, input, 25)).start();
                return KotlinUnit.INSTANCE;
            case 12:
                // Completion handler that detaches observer from host; the removal happens
                // whatever the completion cause is.
                ObserverHost host = (ObserverHost) ref1;
                ObserverEntry observer = (ObserverEntry) ref2;
                Throwable cause = (Throwable) input;
                host.observers.remove(observer);
                return KotlinUnit.INSTANCE;
            case 13:
                // Retries each contact in the failed list. total starts at the list size, and the
                // same completed and failures holders are handed to every per-item callback.
                String label = (String) ref1;
                BaseActivity baseActivity = (BaseActivity) ref2;
                List failed = (List) input;
                failed.getClass();
                // Shared mutable holders, so every callback created in the loop updates the same
                // counts.
                IntHolder total = new IntHolder();
                total.value = failed.size();
                IntHolder completed = new IntHolder();
                IntHolder failures = new IntHolder();
                for (ContactRef ref : (List<ContactRef>) failed) {
                    ContactLookupCallback lookupCallback = new ContactLookupCallback(label, total, completed, failures, failed, baseActivity, 1);
                    Long userId = ref.userId;
                    String handle = ref.handle;
                    // An item with a known userId is passed straight to its callback.
                    if (userId != null) {
                        lookupCallback.invoke(userId);
                        continue;
                    }
                    if (handle != null) {
                        // the id is not known yet, so it is looked up by handle first
                        ContactDirectory.lookup(handle, new ContactLookupCallback(lookupCallback, total, completed, failures, failed, baseActivity, 2));
                        continue;
                    }
                    // An item with neither an id nor a handle goes to onItemDone with false,
                    // without any lookup.
                    TextFormatter.onItemDone(total, completed, failures, failed, baseActivity, false);
                }
                return KotlinUnit.INSTANCE;
            case 14:
                // Contact metadata arriving for Find People; all of it is ignored once the
                // activity is destroyed.
                FindPeopleActivity findPeopleActivity = (FindPeopleActivity) ref1;
                ContactMatchResult matchResult = (ContactMatchResult) ref2;
                ContactMeta meta = (ContactMeta) input;
                meta.getClass();
                if (!findPeopleActivity.isDestroyed()) {
                    // An empty match list leaves the current contacts, phone map, selections and
                    // link as they were.
                    if (!matchResult.items.isEmpty()) {
                        findPeopleActivity.contacts = matchResult.items;
                        ArrayList contacts = meta.contacts;
                        // The initial capacity comes from MapSizing for the contact count hint,
                        // with a floor of 16.
                        int capacity = MapSizing.capacityFor(ListUtils.sizeHint(contacts, 10));
                        LinkedHashMap byNumber = new LinkedHashMap(capacity >= 16 ? capacity : 16);
                        for (Object contact : contacts) {
                            // Contacts are keyed by their hash field. A repeated hash keeps the
                            // later contact, while LinkedHashMap keeps the key's first insertion
                            // position.
                            byNumber.put(((MessageDetails) contact).hash, contact);
                        }
                        findPeopleActivity.usersByPhone = byNumber;
                        findPeopleActivity.selectedNumbers = ListUtils.toSet(meta.invited);
                        String inviteLink = meta.inviteLink;
                        // A null or blank invite link keeps the previous downloadUrl.
                        if (inviteLink != null && !Strings.isBlank(inviteLink)) {
                            findPeopleActivity.downloadUrl = inviteLink;
                        }
                        findPeopleActivity.contactsLoaded = true;
                        findPeopleActivity.buildRows();
                    }
                    // A refresh starts when either source asks for one. It is limited to one at a
                    // time by contactsLoading, and rows are rebuilt after the flag is set but
                    // before the worker thread starts.
                    if ((matchResult.needsRefresh || meta.needsRefresh) && !findPeopleActivity.contactsLoading) {
                        findPeopleActivity.contactsLoading = true;
                        findPeopleActivity.buildRows();
                        new Thread(new FindPeopleTask(findPeopleActivity, 1)).start();
                    }
                }
                return KotlinUnit.INSTANCE;
            case 15:
                // Live stats for statsId have arrived. The result is kept as a fallback while a
                // fresh fetch runs, and the kind 16 callback built here shows whichever is
                // available.
                Long statsId = (Long) ref1;
                GoLiveActivity goLiveActivity = (GoLiveActivity) ref2;
                LiveStats liveStats = (LiveStats) input;
                LiveCallApi.execute(new LiveStatsTask(statsId.longValue(), new SwitchCallback(16, goLiveActivity, liveStats), 0));
                return KotlinUnit.INSTANCE;
            case 16:
                GoLiveActivity liveActivity = (GoLiveActivity) ref1;
                LiveStats fallbackStats = (LiveStats) ref2;
                LiveStats freshStats = (LiveStats) input;
                // A null fresh result falls back to the stats captured in case 15.
                liveActivity.showStats(freshStats != null ? freshStats : fallbackStats);
                return KotlinUnit.INSTANCE;
            case 17:
                // Completion handler that removes any pending post of runnableTask from the task's
                // handler.
                DelayedTask delayedTask = (DelayedTask) ref1;
                RunnableTask runnableTask = (RunnableTask) ref2;
                Throwable completion = (Throwable) input;
                delayedTask.handler.removeCallbacks(runnableTask);
                return KotlinUnit.INSTANCE;
            case 18:
                // The value is staged under VALUE_KEY before onSaved is called, so onSaved
                // receives an editor that already holds it.
                PreferenceStore store = (PreferenceStore) ref1;
                String prefValue = (String) ref2;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) input;
                editor.putString(PreferenceStore.VALUE_KEY, prefValue);
                store.onSaved(editor, prefValue);
                return null;
            case 19:
                // Turns a list of played tracks into media items and sets the future to them,
                // paired with the captured item.
                BaseFuture timeline2 = (PlaceholderState) ref1;
                ParcelableItem item = (ParcelableItem) ref2;
                List tracks = (List) input;
                tracks.getClass();
                Iterable iterable = (Iterable) tracks;
                int trackCount = ListUtils.sizeHint(iterable, 10);
                ArrayList mediaEntries = new ArrayList(trackCount);
                int position = 0;
                for (Object trackObject : iterable) {
                    // position counts from zero; a negative value can only mean int overflow,
                    // which throws instead of producing a wrong id.
                    int nextPosition = position + 1;
                    if (position < 0) {
                        ListUtils.throwIndexOverflow();
                        throw null;
                    }
                    PlayedTrack track = (PlayedTrack) trackObject;
                    ClippingPropertiesBuilder clipBuilder = new ClippingPropertiesBuilder();
                    LiveConfigBuilder liveBuilder = new LiveConfigBuilder();
                    RequestInfo requestInfo = RequestInfo.EMPTY;
                    // The media id is a fixed prefix joined with the track's zero-based position.
                    // For example, the third track uses position 2, so ids are unique within one
                    // list.
                    String mediaId = HashUtils.concat("jp:", position);
                    Packet packet = new Packet();
                    packet.title = track.title;
                    packet.subtitle = track.artist;
                    // The artist is also used as the display subtitle. Entries are marked
                    // neither playable nor browsable.
                    packet.displaySubtitle = track.artist;
                    packet.isPlayable = Boolean.FALSE;
                    packet.isBrowsable = Boolean.FALSE;
                    packet.mediaType = 1;
                    MediaMetadata2 metadata = new MediaMetadata2(packet);
                    mediaEntries.add(new MediaItem(mediaId, new ClippingProperties(clipBuilder), null, new LiveConfig(liveBuilder), metadata, requestInfo));
                    position = nextPosition;
                }
                // The entries are copied into an immutable list before the future is set.
                timeline2.set(MessageEnvelope.of(ImmutableList2.copyOf(mediaEntries), item));
                return KotlinUnit.INSTANCE;
            case 20:
                // Follow result in the live viewer. On failure the button is re-enabled at full
                // opacity so the tap can be repeated.
                TextView followButton = (TextView) ref1;
                LiveViewerActivity liveViewerActivity = (LiveViewerActivity) ref2;
                boolean followed = (Boolean) input;
                KotlinUnit followUnit = KotlinUnit.INSTANCE;
                if (!followed) {
                    followButton.setEnabled(true);
                    followButton.setAlpha(1.0f);
                    BiometricLoginHelper.showToast(liveViewerActivity, "Couldn't follow — try again.");
                } else {
                    // On success the follow prompt is removed from the root if present. The field
                    // is cleared either way, and the overlay and comment bar are shown.
                    LinearLayout prompt = liveViewerActivity.spareLayout;
                    if (prompt != null) {
                        ViewGroup rootView = liveViewerActivity.root;
                        if (rootView == null) {
                            Checks.throwUninitialized("root");
                            throw null;
                        }
                        rootView.removeView(prompt);
                    }
                    liveViewerActivity.spareLayout = null;
                    View overlay = liveViewerActivity.overlay;
                    if (overlay == null) {
                        Checks.throwUninitialized("overlay");
                        throw null;
                    }
                    overlay.setVisibility(View.VISIBLE);
                    ChatComposer commentBar = liveViewerActivity.commentBar;
                    if (commentBar == null) {
                        Checks.throwUninitialized("commentBar");
                        throw null;
                    }
                    commentBar.rootLayout.setVisibility(View.VISIBLE);
                    // The live session is then fetched again for liveId, with its result going to
                    // a LiveViewerCallback.
                    LiveCallApi.execute(new LiveFetchTask(liveViewerActivity.liveId, new LiveViewerCallback(liveViewerActivity, 7), 0));
                }
                return followUnit;
            case 21:
                // Browse page result for browseQuery; a null page means the load failed.
                MeetupBrowseFragment meetupBrowseFragment = (MeetupBrowseFragment) ref1;
                String browseQuery = (String) ref2;
                BrowsePage page = (BrowsePage) input;
                KotlinUnit browseUnit = KotlinUnit.INSTANCE;
                // loading is cleared before the binding check, so a page that arrives after the
                // view is gone still ends the load.
                meetupBrowseFragment.loading = false;
                BrowseBinding browseBinding = meetupBrowseFragment.binding;
                if (browseBinding != null) {
                    browseBinding.swipeRefresh.setRefreshing(false);
                    BrowseBinding loadingBinding = meetupBrowseFragment.binding;
                    loadingBinding.getClass();
                    loadingBinding.browseSkeletonInclude.layout.setVisibility(View.GONE);
                    if (page == null) {
                        // On failure only a toast is shown, and all previously shown profiles and
                        // posts are kept.
                        Toast.makeText(meetupBrowseFragment.requireContext(), "Couldn't load profiles — check your connection.", Toast.LENGTH_SHORT).show();
                    } else {
                        // The page number and hasMore come from the server. Adapter contents are
                        // then replaced wholesale, not merged, with showBirthdays switched off.
                        meetupBrowseFragment.pageIndex = page.page;
                        meetupBrowseFragment.hasMore = page.hasMore;
                        BrowseAdapter browseAdapter = meetupBrowseFragment.browseAdapter;
                        if (browseAdapter == null) {
                            Checks.throwUninitialized("browseAdapter");
                            throw null;
                        }
                        List profiles = page.profiles;
                        ArrayList adapterItems = browseAdapter.items;
                        adapterItems.clear();
                        adapterItems.addAll(profiles);
                        browseAdapter.showBirthdays = false;
                        browseAdapter.notifyDataSetChanged();
                        List myPosts = page.myPosts;
                        if (myPosts == null) {
                            myPosts = EmptyList.INSTANCE;
                        }
                        meetupBrowseFragment.myPosts = myPosts;
                        PageAdapter pageAdapter = meetupBrowseFragment.myPostsAdapter;
                        if (pageAdapter == null) {
                            Checks.throwUninitialized("myPostsAdapter");
                            throw null;
                        }
                        ArrayList postItems = (ArrayList) pageAdapter.content;
                        postItems.clear();
                        postItems.addAll(myPosts);
                        // Setting selectedPosition to -1 clears any selection in the posts list
                        // before it is redrawn.
                        pageAdapter.selectedPosition = -1;
                        pageAdapter.notifyDataSetChanged();
                        // The viewer's own header; null while signed out.
                        meetupBrowseFragment.profile = page.myProfile;
                        meetupBrowseFragment.postCount = page.myFollowCount;
                        Boolean loggedInFlag = page.viewerHasHandle;
                        // When the page leaves viewerHasHandle out, the previous value is kept.
                        boolean loggedIn = loggedInFlag != null ? loggedInFlag.booleanValue() : meetupBrowseFragment.hideAuthor;
                        meetupBrowseFragment.hideAuthor = loggedIn;
                        ChromeController chrome = meetupBrowseFragment.chrome;
                        if (chrome == null) {
                            Checks.throwUninitialized("chrome");
                            throw null;
                        }
                        chrome.setLoggedIn(loggedIn);
                        ChromeController badgeChrome = meetupBrowseFragment.chrome;
                        if (badgeChrome == null) {
                            Checks.throwUninitialized("chrome");
                            throw null;
                        }
                        badgeChrome.setProfile(page.viewerAvatarUrl, page.viewerPhotoPos);
                        BrowseBinding navBinding = meetupBrowseFragment.binding;
                        navBinding.getClass();
                        navBinding.bottomNav.navView.setLoggedIn(loggedIn);
                        BrowseBinding buttonBinding = meetupBrowseFragment.binding;
                        buttonBinding.getClass();
                        // Only a signed-in member can post.
                        buttonBinding.browsePostBtn.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
                        // A signed-out viewer on the myposts tab is moved to browse. The next
                        // check reads currentTab again, so whatever selectTab left there decides
                        // whether the posts view is rebuilt.
                        if (!loggedIn && Intrinsics.areEqual(meetupBrowseFragment.currentTab, "myposts")) {
                            meetupBrowseFragment.selectTab("browse");
                        }
                        if (Intrinsics.areEqual(meetupBrowseFragment.currentTab, "myposts")) {
                            meetupBrowseFragment.showMyPosts();
                            meetupBrowseFragment.bindProfileHeader();
                        }
                        // The empty state is set last, for the query that was loaded.
                        meetupBrowseFragment.updateBrowseEmptyState(browseQuery);
                    }
                }
                return browseUnit;
            case 22:
                // Feed page result for feedQuery, with the same shape as the browse case: loading
                // is cleared first, and views are touched only while the binding exists.
                MeetupFeedFragment meetupFeedFragment = (MeetupFeedFragment) ref1;
                String feedQuery = (String) ref2;
                FeedPage feedPage = (FeedPage) input;
                KotlinUnit feedUnit = KotlinUnit.INSTANCE;
                meetupFeedFragment.loading = false;
                FeedBinding feedBinding = meetupFeedFragment.binding;
                if (feedBinding != null) {
                    feedBinding.swipeRefresh.setRefreshing(false);
                    FeedBinding overlayBinding = meetupFeedFragment.binding;
                    overlayBinding.getClass();
                    overlayBinding.loadingOverlay.root.setVisibility(View.GONE);
                    if (feedPage == null) {
                        Toast.makeText(meetupFeedFragment.requireContext(), "Couldn't load the feed — check your connection.", Toast.LENGTH_SHORT).show();
                        // firstLoadReported makes onFeedReady fire at most once per fragment, on
                        // the first load, whether that load failed or succeeded.
                        if (!meetupFeedFragment.firstLoadReported) {
                            meetupFeedFragment.firstLoadReported = true;
                            MainActivity mainActivity = meetupFeedFragment.getMainActivity();
                            if (mainActivity != null) {
                                mainActivity.onFeedReady();
                            }
                        }
                    } else {
                        // A fresh page resets paging: page 1, the server's cursor and hasMore, and
                        // cleared seen ids and shared counters.
                        meetupFeedFragment.query = feedQuery;
                        meetupFeedFragment.page = 1;
                        meetupFeedFragment.nextCursor = feedPage.nextCursor;
                        meetupFeedFragment.hasMore = feedPage.hasMore;
                        Boolean feedLoggedIn = feedPage.loggedIn;
                        // clipsEnabled, the chrome and the bottom nav all treat a null loggedIn as
                        // false.
                        meetupFeedFragment.clipsEnabled = Intrinsics.areEqual(feedLoggedIn, Boolean.TRUE);
                        meetupFeedFragment.resetPaging();
                        meetupFeedFragment.seenIds.clear();
                        // The counters are cleared together with the dirty flag while
                        // CounterRegistry.lock is held, so code that takes the same lock never
                        // sees a partly cleared state.
                        synchronized (CounterRegistry.lock) {
                            CounterRegistry.counts.clear();
                            CounterRegistry.secondaryCounts.clear();
                            CounterRegistry.dirty = false;
                        }
                        FeedAdapter feedAdapter = meetupFeedFragment.adapter;
                        if (feedAdapter == null) {
                            Checks.throwUninitialized("adapter");
                            throw null;
                        }
                        // A notice is placed in the header only when the header has no message yet
                        // and the notice is non-blank. The new header keeps the old position and
                        // style.
                        if (feedAdapter.header.message == null) {
                            String notice = feedPage.notice;
                            if (notice != null && !Strings.isBlank(notice)) {
                                FeedAdapter headerAdapter = meetupFeedFragment.adapter;
                                if (headerAdapter == null) {
                                    Checks.throwUninitialized("adapter");
                                    throw null;
                                }
                                FeedBinding headerBinding = meetupFeedFragment.binding;
                                headerBinding.getClass();
                                RecyclerView recyclerView = headerBinding.recyclerView;
                                FeedAdapter stateAdapter = meetupFeedFragment.adapter;
                                if (stateAdapter == null) {
                                    Checks.throwUninitialized("adapter");
                                    throw null;
                                }
                                CounterState header = stateAdapter.header;
                                headerAdapter.setHeader(recyclerView, new CounterState(header.position, feedPage.notice, header.style));
                            }
                        }
                        FeedAdapter submitAdapter = meetupFeedFragment.adapter;
                        if (submitAdapter == null) {
                            Checks.throwUninitialized("adapter");
                            throw null;
                        }
                        List posts = feedPage.posts;
                        if (posts == null) {
                            posts = EmptyList.INSTANCE;
                        }
                        List people = feedPage.people;
                        if (people == null) {
                            people = EmptyList.INSTANCE;
                        }
                        // Null posts or people lists are submitted as empty lists; the append flag
                        // comes from the page.
                        submitAdapter.submit(new SearchUpdate(posts, people), feedPage.append);
                        List peopleList = feedPage.people;
                        // The count is the number of people on the page, or zero when the list is
                        // missing.
                        meetupFeedFragment.updateCount(peopleList != null ? peopleList.size() : 0);
                        meetupFeedFragment.updateHeader(meetupFeedFragment.query);
                        ChromeController feedChrome = meetupFeedFragment.chrome;
                        if (feedChrome == null) {
                            Checks.throwUninitialized("chrome");
                            throw null;
                        }
                        feedChrome.setLoggedIn(Intrinsics.areEqual(feedLoggedIn, Boolean.TRUE));
                        FeedBinding navFeedBinding = meetupFeedFragment.binding;
                        navFeedBinding.getClass();
                        navFeedBinding.bottomNav.navView.setLoggedIn(Intrinsics.areEqual(feedLoggedIn, Boolean.TRUE));
                        ChromeController feedBadgeChrome = meetupFeedFragment.chrome;
                        if (feedBadgeChrome == null) {
                            Checks.throwUninitialized("chrome");
                            throw null;
                        }
                        feedBadgeChrome.setBadges(feedPage.unreadMessages, feedPage.unreadNotifications);
                        if (!meetupFeedFragment.firstLoadReported) {
                            meetupFeedFragment.firstLoadReported = true;
                            MainActivity readyActivity = meetupFeedFragment.getMainActivity();
                            if (readyActivity != null) {
                                readyActivity.onFeedReady();
                            }
                        }
                        FeedBinding postBinding = meetupFeedFragment.binding;
                        postBinding.getClass();
                        // Queued on the RecyclerView's message queue, so FeedPostAction runs after
                        // this callback returns.
                        postBinding.recyclerView.post(new FeedPostAction(meetupFeedFragment, 1));
                    }
                }
                return feedUnit;
            case 23:
                // Follow result for a post's author. A null result counts as not following: the
                // author's flag is cleared and the message from describeFollowResult is shown.
                MeetupFeedFragment followFragment = (MeetupFeedFragment) ref1;
                FeedPost post = (FeedPost) ref2;
                FollowResult followResult = (FollowResult) input;
                KotlinUnit followToastUnit = KotlinUnit.INSTANCE;
                if (followFragment.binding != null) {
                    FeedAdapter followAdapter = followFragment.adapter;
                    if (followAdapter == null) {
                        Checks.throwUninitialized("adapter");
                        throw null;
                    }
                    String author = post.handle;
                    followAdapter.setFlagForKey(author, followResult != null ? followResult.following : false);
                    BiometricLoginHelper.showToast(followFragment.requireContext(), (followResult == null || !followResult.following) ? FeedApi.describeFollowResult(author) : "You started following @".concat(author));
                }
                return followToastUnit;
            case 24:
                // action2 runs before payload is handed on, so its effect is in place when the
                // callback sees the payload.
                Action2 action2 = (Action2) ref1;
                RequestCallback feedFragmentCallback = (RequestCallback) ref2;
                CallPickEntry payload = (CallPickEntry) input;
                payload.getClass();
                action2.invoke();
                feedFragmentCallback.invoke(payload);
                return KotlinUnit.INSTANCE;
            case 25:
                // Builds a ContactMeta from the cached contact_meta rows, reading only the first
                // row for its invited array and link.
                SwitchCallback metaCallback = (SwitchCallback) ref1;
                ContactMatchResult baseResult = (ContactMatchResult) ref2;
                CachedEntries cached = (CachedEntries) input;
                cached.getClass();
                // needsRefresh is set when the base result asked for it, when no rows are cached,
                // or when the cache is older than 300000 ms. For example, a cache fetched six
                // minutes ago gives 360000 > 300000.
                List entries = cached.entries;
                JSONObject first = (JSONObject) ListUtils.firstOrNull(entries);
                Set invited = ListUtils.toSet((Iterable) FollowerHandleCache.jsonArrayToStringList(first != null ? first.optJSONArray("invited") : null));
                String link = null;
                // isNull is checked because org.json's optString returns the text "null" for a
                // JSON null. A missing, null or empty link leaves link as null.
                if (first != null && first.has("link") && !first.isNull("link")) {
                    String rawLink = first.optString("link");
                    rawLink.getClass();
                    if (rawLink.length() > 0) {
                        link = rawLink;
                    }
                }
                // cached entries older than five minutes are refreshed
                metaCallback.invoke(new ContactMeta(baseResult.items, invited, link, baseResult.needsRefresh || entries.isEmpty() || System.currentTimeMillis() - cached.fetchedAt > 300000));
                return KotlinUnit.INSTANCE;
            case 26:
                // Receives a contact match result, reads the contact_meta cache, and passes both
                // to a kind 25 callback that delivers a ContactMeta to the SwitchCallback captured
                // in ref2.
                Context context = (Context) ref1;
                ChatCache.fetchMessagesAsync(context, "contact_meta", new SwitchCallback(25, (SwitchCallback) ref2, (ContactMatchResult) input));
                return KotlinUnit.INSTANCE;
            case 27:
                ResultCallback9 resultCallback = (ResultCallback9) ref1;
                ResultCallback9 parser = (ResultCallback9) ref2;
                CachedEntries cachedRows = (CachedEntries) input;
                cachedRows.getClass();
                // Each row is parsed by parser; a row that throws or yields null adds nothing to
                // parsed.
                List rows = cachedRows.entries;
                Iterable rowIterable = (Iterable) rows;
                ArrayList parsed = new ArrayList();
                for (Object row : rowIterable) {
                    Object value;
                    try {
                        value = parser.invoke((JSONObject) row);
                    } catch (Throwable e) {
                        value = new Failure(e);
                    }
                    // rows that fail to parse are skipped
                    if (value instanceof Failure) {
                        value = null;
                    }
                    if (value != null) {
                        parsed.add(value);
                    }
                }
                // needsRefresh is true when the cache is empty, older than five minutes, or yields
                // no parsed row. For example, three cached rows that all fail to parse still
                // trigger a refresh.
                resultCallback.invoke(new ContactMatchResult(parsed, rows.isEmpty() || System.currentTimeMillis() - cachedRows.fetchedAt > 300000 || parsed.isEmpty()));
                return KotlinUnit.INSTANCE;
            case 28:
                // Shows the header banner only when the relation says the user follows back;
                // nothing changes while the activity is finishing.
                ProfileActivity profileActivity = (ProfileActivity) ref1;
                ProfileHeaderBinding itemView = (ProfileHeaderBinding) ref2;
                ProfileRelation relation = (ProfileRelation) input;
                relation.getClass();
                if (!profileActivity.isFinishing()) {
                    itemView.banner.setVisibility(relation.followsBack ? View.VISIBLE : View.GONE);
                }
                return KotlinUnit.INSTANCE;
            default:
                // Any kind not matched above lands here: suggested people for a profile.
                ProfileActivity suggestionsActivity = (ProfileActivity) ref1;
                LinearLayout suggestionsSection = (LinearLayout) ref2;
                List suggestions = (List) input;
                KotlinUnit suggestionsUnit = KotlinUnit.INSTANCE;
                suggestions.getClass();
                if (suggestionsActivity.isFinishing() || suggestionsActivity.isDestroyed()) {
                    return suggestionsUnit;
                }
                SuggestedPeopleAdapter suggestedPeopleAdapter = suggestionsActivity.suggestedAdapter;
                // Without an adapter the suggestions are not stored, but an empty result still
                // hides the section.
                if (suggestedPeopleAdapter != null) {
                    ArrayList suggestionItems = suggestedPeopleAdapter.people;
                    suggestionItems.clear();
                    suggestionItems.addAll(suggestions);
                    // Followed marks are cleared along with the items, so none carry over to the
                    // new list.
                    suggestedPeopleAdapter.followingHandles.clear();
                    suggestedPeopleAdapter.notifyDataSetChanged();
                }
                // Visibility is only ever set to GONE here, so a non-empty result does not re-show
                // a hidden section.
                if (suggestions.isEmpty()) {
                    suggestionsSection.setVisibility(View.GONE);
                }
                return suggestionsUnit;
        }
    }

    /**
     * kind is stored as given, with no range check; any value outside 0–28 selects the default
     * branch.
     */
    public SwitchCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.ref1 = first;
        this.ref2 = second;
    }
}
