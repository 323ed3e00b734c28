/*
 * Implements a single callback whose behaviour is picked by kind, a number fixed at construction
 * alongside a target object and a boolean flag. Each kind casts target to one screen or handler
 * and obj to the result type it expects, then updates that screen: merging polled chat or room
 * messages, appending feed or sticker pages, showing save or block toasts, returning to the main
 * screen, acting on seller contact info, forwarding a selection, or toggling a caption effect with
 * undo history. flag means something different per kind. Kind 0 returns the frame dispatcher's
 * result; every other kind returns KotlinUnit.INSTANCE.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.dranotix.MainActivity;
import com.dranotix.dranotix.chat.ChatThreadActivity;
import com.dranotix.dranotix.chat.RoomThreadActivity;
import com.dranotix.dranotix.editor.TimelineEditorActivity;
import com.dranotix.dranotix.feed.ImmersivePostActivity;
import com.dranotix.dranotix.profile.PostDetailActivity;
import com.dranotix.dranotix.profile.ProfileActivity;
import com.dranotix.dranotix.profile.ProfilePhotoActivity;
import com.dranotix.dranotix.sella.SellaDetailActivity;
import com.dranotix.dranotix.stickers.StickerLibraryActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.regex.Pattern;

public final class TimelineActionHandler2 implements ResultCallback9 {
    /**
     * Selects the branch in invoke: 0 to 10 have their own cases, and any other value, such as 11
     * from the editor constructor, falls to the default branch.
     */
    public final int kind;
    /**
     * The screen or handler the callback acts on; each kind casts it to its own type, so a target
     * of the wrong type throws ClassCastException on the first call.
     */
    public final Object target;
    /**
     * Forces scrolling for kinds 1 and 7, picks the toast wording for 3 and 4, the new block state
     * for 5, dialling for 9, replace versus append for 10 and the requested effect state for the
     * default branch, and is passed through as is for kinds 0, 2, 6 and 8.
     */
    public final boolean flag;

    public TimelineActionHandler2(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    /**
     * Builds kind 11, which has no case of its own, so invoke runs the default caption-effect
     * branch with isSilent as flag.
     */
    public TimelineActionHandler2(TimelineEditorActivity activity, boolean isSilent) {
        this(11, activity, isSilent);
        CaptionFactory captions = CaptionFactory.INSTANCE;
    }

    /**
     * Kind 6, the photo screen's bottom bar: flag carries whether the viewer holds a handle,
     * stored next to the picked tab.
     */
    public TimelineActionHandler2(boolean hasHandle, ProfilePhotoActivity activity) {
        this(6, activity, hasHandle);
    }

    /**
     * Most kinds throw NullPointerException on a null obj, either through an explicit getClass
     * check or by reading a field or unboxing; kinds 1, 2 and 9 instead treat null as a failed or
     * missing result.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                AnchorDef anchor = (AnchorDef) target;
                CameraFrameData frame = (CameraFrameData) obj;
                // getClass serves only as a null check on the frame before it is wrapped.
                frame.getClass();
                // Wraps the frame and anchor together as the callback handed, with the anchor's
                // processor, to FrameDispatcher.dispatch, whose result is the only value invoke
                // returns that is not KotlinUnit.INSTANCE.
                CapturedFrame callback = new CapturedFrame(frame, anchor);
                FrameProcessor processor = anchor.processor;
                frame.captureResult.getFrameNumber();
                return FrameDispatcher.dispatch(new ProcessRequest(processor, callback), flag);
            }
            case 1: {
                ChatThreadActivity anchorDef = (ChatThreadActivity) target;
                ChatPollResponse poll = (ChatPollResponse) obj;
                SimpleDateFormat simpleDateFormat = ChatThreadActivity.TIME_FORMAT;
                // Drops the poll result when the chat screen is closing or the poll failed with
                // null; nothing else in this branch runs then.
                if (!anchorDef.isFinishing() && !anchorDef.isDestroyed() && poll != null) {
                    // z holds the poll's recording state, which later picks the footnote text.
                    boolean z = poll.recording;
                    // A separate copy of the polled messages, split below into new and already
                    // known ones.
                    ArrayList list = new ArrayList(poll.messages);
                    ChatScreenViews chatScreenViews = anchorDef.binding;
                    if (chatScreenViews == null) {
                        Intrinsics.throwUninitialized("binding");
                        throw null;
                    }
                    RecyclerView.LayoutManager layoutManager3 = chatScreenViews.suggestionList.getLayoutManager();
                    layoutManager3.getClass();
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager3;
                    // Only auto-scroll when the user was already near the bottom
                    int atBottom;
                    // Measured before the adapter changes: with flag set the screen always
                    // scrolls, otherwise only if the last visible row was within the final two.
                    // Example: 20 items and last visible 17 gives 17 < 18, so no scroll; last
                    // visible 18 or 19 gives atBottom 1.
                    if (!flag) {
                        int lastVisible = linearLayoutManager.findLastVisibleItemPosition();
                        MessageAdapter currentAdapter = anchorDef.adapter;
                        if (currentAdapter == null) {
                            Intrinsics.throwUninitialized("adapter");
                            throw null;
                        }
                        atBottom = lastVisible < currentAdapter.items.size() - 2 ? 0 : 1;
                    } else {
                        atBottom = 1;
                    }
                    MessageAdapter messageAdapter = anchorDef.adapter;
                    if (messageAdapter == null) {
                        Intrinsics.throwUninitialized("adapter");
                        throw null;
                    }
                    String str = poll.otherReadAt;
                    String str2 = poll.otherDeliveredAt;
                    Set set = messageAdapter.readMessageIds;
                    SimpleDateFormat simpleDateFormat2 = MessageAdapter.TIME_FORMAT;
                    ArrayList arrayList2 = messageAdapter.messages;
                    // Collects the ids already shown into a HashSet, so each incoming message is
                    // checked in constant time.
                    ArrayList knownIds = new ArrayList<>(ListUtils.sizeHint(arrayList2, 10));
                    for (Object u : arrayList2) {
                        knownIds.add(Long.valueOf(((ChatMessage) u).id));
                    }
                    HashSet set2 = ListUtils.toHashSet(knownIds);
                    // list5 gets polled messages with unseen ids; arrayList7 below gets those
                    // already present, both in poll order.
                    ArrayList list5 = new ArrayList<>();
                    for (Object element : list) {
                        if (!set2.contains(((ChatMessage) element).id)) {
                            list5.add(element);
                        }
                    }
                    ArrayList arrayList7 = new ArrayList<>();
                    for (Object element : list) {
                        if (set2.contains(((ChatMessage) element).id)) {
                            arrayList7.add(element);
                        }
                    }
                    // Replace already known messages whose content changed
                    boolean z2 = false;
                    // Each known message is found by a linear scan of the adapter list and
                    // replaced in place only when areEqual reports a difference, which sets z2.
                    for (Object element : arrayList7) {
                        ChatMessage incoming = (ChatMessage) element;
                        int index = -1;
                        int position = 0;
                        for (Object existing : arrayList2) {
                            if (((ChatMessage) existing).id == incoming.id) {
                                index = position;
                                break;
                            }
                            position++;
                        }
                        if (index >= 0 && !Intrinsics.areEqual(arrayList2.get(index), incoming)) {
                            arrayList2.set(index, incoming);
                            z2 = true;
                        }
                    }
                    // A missing read or delivered timestamp keeps the adapter's previous date, so
                    // an absent field never counts as a change; z3 is true when either date moved.
                    Date date = str != null ? DateLabels.parseTimestamp(str) : messageAdapter.lastReadDate;
                    Date date2 = str2 != null ? DateLabels.parseTimestamp(str2) : messageAdapter.lastDeliveredDate;
                    boolean z3 = !(Intrinsics.areEqual(date, messageAdapter.lastReadDate) && Intrinsics.areEqual(date2, messageAdapter.lastDeliveredDate));
                    messageAdapter.lastReadDate = date;
                    messageAdapter.lastDeliveredDate = date2;
                    // The adapter is rebuilt and redrawn only for a new message, a changed message
                    // or a new receipt date; a poll with none of these leaves the list untouched.
                    if (!list5.isEmpty() || z2 || z3) {
                        // New messages are appended after the existing ones, in poll order, before
                        // rebuild runs.
                        arrayList2.addAll(list5);
                        messageAdapter.rebuild();
                        // readMessageIds (the ids that animate in) is cleared and refilled only
                        // when new messages arrive, so it holds just the most recent batch.
                        if (!list5.isEmpty()) {
                            set.clear();
                            for (Object added : list5) {
                                set.add(((ChatMessage) added).id);
                            }
                        }
                        messageAdapter.notifyDataSetChanged();
                        if (!list5.isEmpty()) {
                            // Queued on the main looper rather than run inline, and only when
                            // messages were added.
                            new Handler(Looper.getMainLooper()).post(new TaskRunnable9(23, messageAdapter));
                        }
                        list5.size();
                    }
                    // The activity gets the full polled list every time, including when the
                    // adapter did not change.
                    anchorDef.onMessagesFetched(list);
                    ExecutorService executorService = ChatCache.executor;
                    long conversationId = anchorDef.conversationId;
                    Collection list7 = list;
                    // The whole polled list, not just the new messages, goes to the chat cache on
                    // its background executor under this conversation's id; an empty poll writes
                    // nothing.
                    if (!list7.isEmpty()) {
                        Context applicationContext = anchorDef.getApplicationContext();
                        Executor cacheExecutor = ChatCache.executor;
                        cacheExecutor.execute(new BackgroundTask2(applicationContext, list7, conversationId, 1));
                    }
                    // Scrolls to the last item only if the user was near the bottom before the
                    // update, or flag forced it, and the poll returned messages.
                    if (atBottom != 0 && !list7.isEmpty()) {
                        ChatScreenViews chatScreenViews2 = anchorDef.binding;
                        if (chatScreenViews2 == null) {
                            Intrinsics.throwUninitialized("binding");
                            throw null;
                        }
                        RecyclerView recyclerView = chatScreenViews2.suggestionList;
                        MessageAdapter scrollAdapter = anchorDef.adapter;
                        if (scrollAdapter == null) {
                            Intrinsics.throwUninitialized("adapter");
                            throw null;
                        }
                        StringHelpers.scrollToLast(scrollAdapter.items, 1, recyclerView);
                    }
                    ChatScreenViews chatScreenViews3 = anchorDef.binding;
                    if (chatScreenViews3 == null) {
                        Intrinsics.throwUninitialized("binding");
                        throw null;
                    }
                    // The footnote shows while the peer is typing or recording and hides
                    // otherwise.
                    chatScreenViews3.footnote.setVisibility(!poll.typing && !z ? View.GONE : View.VISIBLE);
                    ChatScreenViews chatScreenViews4 = anchorDef.binding;
                    if (chatScreenViews4 == null) {
                        Intrinsics.throwUninitialized("binding");
                        throw null;
                    }
                    TextView textView2 = chatScreenViews4.footnote;
                    CallTarget peer = anchorDef.target;
                    String who = "They";
                    // Recording takes precedence over typing; without a loaded peer the text uses
                    // They, giving for example They is recording a voice note….
                    textView2.setText(z ? (peer != null ? peer.displayName() : who).concat(" is recording a voice note\u2026")
                            : (peer != null ? peer.displayName() : who).concat(" is typing\u2026"));
                }
                return KotlinUnit.INSTANCE;
            }
            case 2: {
                ClipsPage page = (ClipsPage) obj;
                ImmersivePostActivity anchorDef2 = (ImmersivePostActivity) target;
                // Cleared before the finishing check, so the loading flag resets even when the
                // screen is closing.
                anchorDef2.isLoading = false;
                if (!anchorDef2.isFinishing()) {
                    ImmersiveBinding chatConversationRowBinding = anchorDef2.binding;
                    if (chatConversationRowBinding == null) {
                        Intrinsics.throwUninitialized("binding");
                        throw null;
                    }
                    chatConversationRowBinding.progressBar.setVisibility(View.GONE);
                    // A null page means the load failed. Otherwise the next request asks for page
                    // + 1 with the returned seed.
                    if (page == null) {
                        anchorDef2.showLoadError();
                    } else {
                        FeedState state = anchorDef2.feedState;
                        // Keeps the current tab, or clips when no feed state exists yet, and
                        // copies hasMore from the response.
                        anchorDef2.feedState = new FeedState(state != null ? state.tab : "clips", page.page + 1, page.seed, page.hasMore);
                        ArrayList posts = page.items;
                        // Each FeedPost maps one to one into an ImmersivePost tagged post, keeping
                        // page order.
                        ArrayList arrayList10 = new ArrayList<>(ListUtils.sizeHint(posts, 10));
                        for (Object element : posts) {
                            FeedPost post = (FeedPost) element;
                            // Built as the feed pages build them: caption falls back to body, and
                            // the fixed false and "active" are the same for every clip.
                            arrayList10.add(new ImmersivePost(post.id, "post", post.handle, post.userId,
                                    post.ownerPhotoThumbUrl, post.ownerPhotoPos, post.photoThumbUrl, post.photoFullUrl,
                                    post.photoFullUrls, post.isVideo, post.caption != null ? post.caption : post.body,
                                    post.kind, post.likeCount, post.liked, post.commentCount, post.giftCount, post.views,
                                    post.createdAt, false, "active", post.followedByMe, post.isLocked, post.repostCount,
                                    post.repostedByMe, post.poll));
                        }
                        anchorDef2.showItems(arrayList10, flag);
                    }
                }
                return KotlinUnit.INSTANCE;
            }
            case 3: {
                PostDetailActivity anchorDef3 = (PostDetailActivity) target;
                GifResult result = (GifResult) obj;
                result.getClass();
                // A successful save names the GIF library when flag is set and stickers otherwise;
                // a failure shows the server's error, or this generic text when none was sent.
                String s2 = "Couldn't save that \u2014 try again.";
                if (result.success) {
                    if (flag) {
                        s2 = "Saved to your GIF library";
                    } else {
                        s2 = "Saved to your stickers";
                    }
                } else {
                    String c = result.error;
                    if (c != null) {
                        s2 = c;
                    }
                }
                Toast.makeText(anchorDef3, s2, Toast.LENGTH_SHORT).show();
                return KotlinUnit.INSTANCE;
            }
            case 4: {
                // Same message rules as kind 3, for any Activity as target.
                Activity activity4 = (Activity) target;
                GifResult result = (GifResult) obj;
                String string3 = "Couldn't save that \u2014 try again.";
                if (result.success) {
                    if (flag) {
                        string3 = "Saved to your GIF library";
                    } else {
                        string3 = "Saved to your stickers";
                    }
                } else {
                    String c2 = result.error;
                    if (c2 != null) {
                        string3 = c2;
                    }
                }
                Toast.makeText(activity4, string3, Toast.LENGTH_SHORT).show();
                return KotlinUnit.INSTANCE;
            }
            case 5: {
                ProfileActivity anchorDef4 = (ProfileActivity) target;
                // obj reports whether the block or unblock request succeeded; a null obj throws on
                // unboxing.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                // isBlocked changes only on success, to the requested state in flag.
                if (booleanValue) {
                    anchorDef4.isBlocked = flag;
                    String s3;
                    if (flag) {
                        String s4 = anchorDef4.handle;
                        if (s4 == null) {
                            Intrinsics.throwUninitialized("handle");
                            throw null;
                        }
                        // Example: with handle demo and flag true the toast reads @demo blocked.
                        s3 = HashUtils.concat("@", s4, " blocked.");
                    } else {
                        String s5 = anchorDef4.handle;
                        if (s5 == null) {
                            Intrinsics.throwUninitialized("handle");
                            throw null;
                        }
                        s3 = HashUtils.concat("@", s5, " unblocked.");
                    }
                    Toast.makeText(anchorDef4, s3, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(anchorDef4, "Couldn't complete that action \u2014 try again.", Toast.LENGTH_SHORT).show();
                }
                return KotlinUnit.INSTANCE;
            }
            case 6: {
                ProfilePhotoActivity anchorDef5 = (ProfilePhotoActivity) target;
                // obj is the tab picked on the photo screen, stored as is, null included.
                String s6 = (String) obj;
                // Set before MainActivity starts, so the picked tab and the handle state are in
                // place whenever that screen runs.
                ProfilePhotoActivity.pendingTab = s6;
                ProfilePhotoActivity.hasHandle = flag;
                // CLEAR_TOP with SINGLE_TOP returns to an existing MainActivity, dropping screens
                // above it, instead of stacking a new one; this screen then finishes.
                anchorDef5.startActivity(new Intent(anchorDef5, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                anchorDef5.finish();
                return KotlinUnit.INSTANCE;
            }
            case 7: {
                RoomThreadActivity anchorDef6 = (RoomThreadActivity) target;
                RoomPollResponse roomPage = (RoomPollResponse) obj;
                SimpleDateFormat simpleDateFormat3 = RoomThreadActivity.TIME_FORMAT;
                roomPage.getClass();
                List messages = roomPage.messages;
                // A closing or destroyed room screen ignores the poll; obj was already
                // null-checked through getClass.
                if (anchorDef6.isFinishing() || anchorDef6.isDestroyed()) {
                    return KotlinUnit.INSTANCE;
                }
                ActivityBinding roomBinding = anchorDef6.binding;
                if (roomBinding == null) {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                RecyclerView recyclerView2 = roomBinding.recyclerView;
                RecyclerView.LayoutManager layoutManager4 = recyclerView2.getLayoutManager();
                layoutManager4.getClass();
                LinearLayoutManager linearLayoutManager2 = (LinearLayoutManager) layoutManager4;
                // Same near-bottom rule as kind 1, counted over adapter rows: with 20 rows the
                // list scrolls later only if row 18 or 19 was visible, or flag is set.
                int atBottom;
                if (!flag) {
                    int lastVisible = linearLayoutManager2.findLastVisibleItemPosition();
                    MessageListAdapter currentAdapter = anchorDef6.adapter;
                    if (currentAdapter == null) {
                        Intrinsics.throwUninitialized("adapter");
                        throw null;
                    }
                    atBottom = lastVisible < currentAdapter.rows.size() - 2 ? 0 : 1;
                } else {
                    atBottom = 1;
                }
                MessageListAdapter roomAdapter = anchorDef6.adapter;
                if (roomAdapter == null) {
                    Intrinsics.throwUninitialized("adapter");
                    throw null;
                }
                Set selectedIds = roomAdapter.selectedIds;
                ArrayList confirmed = roomAdapter.confirmedMessages;
                // Unlike kind 1, messages already confirmed are never replaced here; only ids not
                // yet in confirmedMessages count as new.
                ArrayList knownIds = new ArrayList<>(ListUtils.sizeHint(confirmed, 10));
                for (Object element : confirmed) {
                    knownIds.add(Long.valueOf(((MessageItem) element).id));
                }
                HashSet set3 = ListUtils.toHashSet(knownIds);
                Iterable iterable2 = (Iterable) messages;
                ArrayList arrayList11 = new ArrayList<>();
                for (Object obj2 : iterable2) {
                    if (!set3.contains(((MessageItem) obj2).id)) {
                        arrayList11.add(obj2);
                    }
                }
                int addedCount;
                if (arrayList11.isEmpty()) {
                    addedCount = 0;
                } else {
                    // New messages are appended, rows rebuilt and selectedIds replaced by exactly
                    // the new ids before the adapter redraws.
                    confirmed.addAll(arrayList11);
                    roomAdapter.rebuildRows();
                    selectedIds.clear();
                    for (Object added : arrayList11) {
                        selectedIds.add(((MessageItem) added).id);
                    }
                    roomAdapter.notifyDataSetChanged();
                    // Queued on the main looper after the redraw request, only when messages were
                    // added.
                    new Handler(Looper.getMainLooper()).post(new DispatchTask9(25, roomAdapter));
                    addedCount = arrayList11.size();
                }
                // Receives the full page, even when nothing was new.
                anchorDef6.onMessagesFetched(messages);
                // Caching and auto-scroll happen only when this poll added at least one message,
                // unlike kind 1, which caches any non-empty poll.
                if (addedCount > 0) {
                    ExecutorService executorService = ChatCache.executor;
                    long roomId = anchorDef6.roomId;
                    // Every polled item, known ones included, is converted to a ChatMessage and
                    // cached under the room id on the chat cache executor.
                    ArrayList cached = new ArrayList<>(ListUtils.sizeHint(iterable2, 10));
                    for (MessageItem item : (Iterable<MessageItem>) iterable2) {
                        cached.add(MessageConverter.toChatMessage(item));
                    }
                    if (!cached.isEmpty()) {
                        Context applicationContext2 = anchorDef6.getApplicationContext();
                        ChatCache.executor.execute(new BackgroundTask2(applicationContext2, cached, roomId, 1));
                    }
                    if (atBottom != 0) {
                        ActivityBinding roomBinding2 = anchorDef6.binding;
                        if (roomBinding2 == null) {
                            Intrinsics.throwUninitialized("binding");
                            throw null;
                        }
                        RecyclerView messageList = roomBinding2.recyclerView;
                        MessageListAdapter scrollAdapter = anchorDef6.adapter;
                        if (scrollAdapter == null) {
                            Intrinsics.throwUninitialized("adapter");
                            throw null;
                        }
                        StringHelpers.scrollToLast(scrollAdapter.rows, 1, messageList);
                    }
                }
                return KotlinUnit.INSTANCE;
            }
            // Forwards the selected item and flag to the target listener unchanged.
            case 8: {
                ((ItemSelectionListener) target).onItemSelected((SelectedItem) obj, flag);
                return KotlinUnit.INSTANCE;
            }
            case 9: {
                SellaDetailActivity anchorDef7 = (SellaDetailActivity) target;
                SessionInfo info = (SessionInfo) obj;
                // Results arriving after the seller screen starts finishing are dropped.
                if (anchorDef7.isFinishing()) {
                    return KotlinUnit.INSTANCE;
                }
                // A null info means the lookup failed, and nothing else is shown.
                if (info == null) {
                    SellaDetailActivity.showMessage(anchorDef7, "Couldn't reach the seller right now.");
                    return KotlinUnit.INSTANCE;
                }
                String s7 = info.phone;
                boolean viaSupport = info.viaSupport;
                // When sign-in is required the branch stops here, before any support notice or
                // number is shown.
                if (info.signInRequired) {
                    Toast.makeText(anchorDef7, "Sign in to see the seller's number.", Toast.LENGTH_LONG).show();
                    return KotlinUnit.INSTANCE;
                }
                // The support notice is a long toast shown alongside the number handling below,
                // not instead of it.
                if (viaSupport) {
                    Toast.makeText(anchorDef7, "This item is bought through Sella \u2014 connecting you to Sella Support.", Toast.LENGTH_LONG).show();
                }
                if (s7 != null) {
                    String shown = null;
                    // A blank number counts as absent, so the phone view is neither filled nor
                    // made visible.
                    if (!Strings.isBlank(s7)) {
                        shown = s7;
                    }
                    if (shown != null) {
                        TextView phoneView = anchorDef7.phoneText;
                        if (phoneView != null) {
                            // Support numbers are shown behind a support label; the same view is
                            // then made visible.
                            phoneView.setText(viaSupport ? "Sella Support: ".concat(shown) : shown);
                        }
                        View phoneRow = anchorDef7.phoneText;
                        if (phoneRow != null) {
                            phoneRow.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Without flag the number is only displayed, with a notice if there is none; with
                // flag it is also dialled.
                if (!flag) {
                    if (s7 == null || Strings.isBlank(s7)) {
                        SellaDetailActivity.showMessage(anchorDef7, "This seller has no phone number.");
                    }
                } else if (s7 != null && !Strings.isBlank(s7)) {
                    // Strips every character except digits and plus, for example (012) 345-6789
                    // becomes 0123456789, before building the tel: URI.
                    Pattern compile = Pattern.compile("[^0-9+]");
                    compile.getClass();
                    String digits = compile.matcher(s7).replaceAll("");
                    digits.getClass();
                    Uri parse = Uri.parse("tel:".concat(digits));
                    parse.getClass();
                    Object obj3;
                    // A failed startActivity, such as ActivityNotFoundException when no app
                    // handles the tel: URI, is captured as a Failure instead of propagating, and
                    // exceptionOrNull turns it into a message.
                    try {
                        anchorDef7.startActivity(new Intent("android.intent.action.VIEW", parse));
                        obj3 = KotlinUnit.INSTANCE;
                    } catch (Throwable error) {
                        obj3 = new Failure(error);
                    }
                    if (Outcome.exceptionOrNull(obj3) != null) {
                        SellaDetailActivity.showMessage(anchorDef7, "Nothing on this phone can open that.");
                    }
                } else {
                    SellaDetailActivity.showMessage(anchorDef7, "This seller has no phone number.");
                }
                return KotlinUnit.INSTANCE;
            }
            case 10: {
                StickerLibraryActivity stickerActivity = (StickerLibraryActivity) target;
                StickerDiscoverResult discover = (StickerDiscoverResult) obj;
                discover.getClass();
                List items = discover.stickers;
                // loading and the progress bar are reset before ok is checked, so they clear on
                // failure too.
                stickerActivity.loading = false;
                StickerLibraryBinding stickerBinding = stickerActivity.binding;
                if (stickerBinding == null) {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                stickerBinding.progress.setVisibility(View.GONE);
                // On failure the error toast shows only when flag is set, using the server text
                // when present.
                if (!discover.ok) {
                    if (flag) {
                        String d = discover.error;
                        if (d == null) {
                            d = "Couldn't load Discover.";
                        }
                        Toast.makeText(stickerActivity, d, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // hasMore changes only on success, so a failed page can be requested again.
                    stickerActivity.hasMore = discover.hasMore;
                    OfficialGifAdapter officialGifAdapter = stickerActivity.adapter;
                    // With flag set the list is replaced through setItems; otherwise the page is
                    // appended and announced as an inserted range. Example: 30 items held and 20
                    // arriving gives notifyItemRangeInserted(30, 20).
                    if (flag) {
                        if (officialGifAdapter == null) {
                            Intrinsics.throwUninitialized("adapter");
                            throw null;
                        }
                        officialGifAdapter.setItems(items);
                    } else {
                        if (officialGifAdapter == null) {
                            Intrinsics.throwUninitialized("adapter");
                            throw null;
                        }
                        ArrayList current = officialGifAdapter.items;
                        int start = current.size();
                        current.addAll((Collection) items);
                        officialGifAdapter.notifyItemRangeInserted(start, items.size());
                    }
                    // The empty state is updated only after a replacing load, and shows when that
                    // page had no stickers.
                    if (flag) {
                        StickerLibraryBinding stickerBinding2 = stickerActivity.binding;
                        if (stickerBinding2 == null) {
                            Intrinsics.throwUninitialized("binding");
                            throw null;
                        }
                        stickerBinding2.emptyState.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }
                return KotlinUnit.INSTANCE;
            }
            default: {
                TimelineEditorActivity anchorDef8 = (TimelineEditorActivity) target;
                CaptionFactory captions = CaptionFactory.INSTANCE;
                // obj arrives as an Integer; 1 means the effect is requested, any other value that
                // it is not.
                int intValue = ((Integer) obj).intValue();
                int requestCode = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                boolean requested = intValue == 1;
                // Nothing happens unless the requested state differs from flag. Example: flag true
                // with value 0 records a Karaoke off step; value 1 with flag true does nothing.
                if (requested != flag) {
                    EditHistory editHistory = anchorDef8.history;
                    if (editHistory == null) {
                        Intrinsics.throwUninitialized("history");
                        throw null;
                    }
                    String string = flag ? "Karaoke off" : "Karaoke";
                    Project project2 = anchorDef8.project;
                    if (project2 == null) {
                        Intrinsics.throwUninitialized("project");
                        throw null;
                    }
                    // The effect change itself is held in this task and runs only between the two
                    // JSON snapshots.
                    EffectTask photoEffectTask = new EffectTask(anchorDef8, flag);
                    // Snapshot taken before the change so it can be undone
                    String replacement2 = ProjectJson.projectToJson(project2).toString();
                    replacement2.getClass();
                    photoEffectTask.invoke();
                    // The snapshot is taken after apply, so the entry pairs the pre-change JSON with
                    // the post-change state.
                    String projectHash = ProjectJson.projectToJson(project2).toString();
                    editHistory.record(new HistoryEntry(string, replacement2, projectHash));
                    TimelinePreviewView preview = anchorDef8.preview;
                    if (preview == null) {
                        Intrinsics.throwUninitialized("preview");
                        throw null;
                    }
                    // After recording, the preview is invalidated, the timeline refreshed if a
                    // refresher exists, any open sheet disposed, and the Captions panel reopened
                    // with a new renderer.
                    preview.invalidatePreview();
                    TimelineRefresher timelineRefresher = anchorDef8.timelineRefresher;
                    if (timelineRefresher != null) {
                        timelineRefresher.refresh();
                    }
                    BottomPanelDialog activeSheet = anchorDef8.activeSheet;
                    if (activeSheet != null) {
                        activeSheet.dispose();
                    }
                    anchorDef8.showPanel("Captions", new EditorPanelRenderer(anchorDef8));
                }
                return KotlinUnit.INSTANCE;
            }
        }
    }
}
