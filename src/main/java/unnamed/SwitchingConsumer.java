/*
 * Runs one of thirty small result handlers, chosen by the integer kind given at construction, so a
 * single class can serve as the callback for channel writes, call notifications, camera sessions,
 * chat sends and edits, feed paging, settings, sharing, status reactions and the timeline editor.
 * The constructor stores three captured objects. invoke casts them, and its own argument, to
 * whatever types the chosen branch expects, so each kind must be paired with objects of exactly
 * those types or a ClassCastException follows. Every branch except kind 7 returns
 * KotlinUnit.INSTANCE or throws. Any throwable raised inside, checked or not, leaves unchanged
 * through sneakyThrow.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dranotix.meetup.R;
import com.dranotix.dranotix.auth.TvHandleStartActivity;
import com.dranotix.dranotix.call.CallActivity;
import com.dranotix.dranotix.chat.ChatThreadActivity;
import com.dranotix.dranotix.chat.ShareReceiverActivity;
import com.dranotix.dranotix.editor.TimelineEditorActivity;
import com.dranotix.dranotix.profile.ProfileActivity;
import com.dranotix.dranotix.profile.ReachSettingsActivity;
import com.dranotix.dranotix.profile.SettingsActivity;
import com.dranotix.dranotix.sella.SellaDetailActivity;
import com.dranotix.dranotix.status.StatusViewerActivity;

import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.locks.Lock;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shared callback whose behaviour is selected by {@code kind}; the three captured
 * objects are interpreted differently by each case.
 */
public final class SwitchingConsumer implements ResultCallback9 {
    /**
     * Selects the branch in invoke; any value outside 0 to 28, negatives included, falls to the
     * default branch, which treats the captured objects as a TV start activity and two strings.
     */
    public final int kind;
    /**
     * The three captured objects are untyped and mean something different for each kind; invoke
     * casts them without checking, so the creator of an instance decides their types.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * kind is the last parameter even though it picks the behaviour; all four fields are final, so
     * an instance runs the same branch on every call.
     */
    public SwitchingConsumer(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object p) {
        // Catching Throwable lets the branches call methods that declare checked exceptions, such
        // as WritableByteChannel.write (IOException) and JSONObject.put (JSONException), while
        // invoke itself declares none.
        try {
            switch (this.kind) {
                case 0:
                    // Kind 0 writes the whole ByteBuffer to the channel; written ends up holding
                    // the byte count returned by the last write call, and the lock is optional.
                    Lock lock = (Lock) this.first;
                    IntRef written = (IntRef) this.second;
                    WritableByteChannel writableByteChannel = (WritableByteChannel) this.third;
                    ByteBuffer byteBuffer = (ByteBuffer) p;
                    // Drain the buffer, holding the lock (when present) around each burst of writes.
                    while (byteBuffer.hasRemaining()) {
                        // Without a lock each inner loop writes until the buffer drains or a write
                        // returns 0, and the outer loop then starts another burst while bytes
                        // remain. Example: 10 bytes remaining, writes return 6 then 4, so both
                        // loops exit and written.element is 4.
                        if (lock == null) {
                            do {
                                written.element = writableByteChannel.write(byteBuffer);
                            } while (byteBuffer.hasRemaining() && written.element > 0);
                        } else {
                            // The lock is taken once per burst, and the finally block releases it
                            // even if a write throws, so it is never left held. After a 0-byte
                            // write it is released before the next burst begins.
                            lock.lock();
                            try {
                                do {
                                    written.element = writableByteChannel.write(byteBuffer);
                                } while (byteBuffer.hasRemaining() && written.element > 0);
                            } finally {
                                lock.unlock();
                            }
                        }
                    }
                    return KotlinUnit.INSTANCE;
                case 1:
                    // Kind 1 handles the looked-up state of a call; p may be null, which is
                    // treated the same as any status other than ringing.
                    CallActivity callActivity = (CallActivity) this.first;
                    String callId = (String) this.second;
                    Intent intent = (Intent) this.third;
                    CallInfo callInfo = (CallInfo) p;
                    int callActivityState = CallActivity.DEFAULT_STATE;
                    // The status match is an exact, case-sensitive comparison with "ringing"; only
                    // then is the call shown as incoming.
                    if (callInfo != null && callInfo.status.equals("ringing")) {
                        CallState callState = PhoneCall.state;
                        PhoneCall.onIncomingCall(callActivity, callInfo);
                        // The intent's "answer" extra defaults to false, so the call is answered
                        // automatically only when the launching intent asked for it.
                        if (intent.getBooleanExtra("answer", false)) {
                            callActivity.answerCall();
                        }
                    } else {
                        Log.i("PppCall", "cancel ringing notification ".concat(callId));
                        // The shared active call id is cleared only if it still belongs to this
                        // call, so a different call that has since become active keeps its id.
                        if (Intrinsics.areEqual(ActiveCallId.id, callId)) {
                            ActiveCallId.id = null;
                        }
                        // getClass() is used as a null check: a missing notification service
                        // throws NullPointerException here instead of failing later at the cast.
                        Object systemService = callActivity.getSystemService("notification");
                        systemService.getClass();
                        ((NotificationManager) systemService).cancel("call_incoming", callId.hashCode());
                        // The NotificationDismisser runs 1600 ms later on the activity's own
                        // handler, not immediately.
                        callActivity.handler.postDelayed(new NotificationDismisser(callActivity, 0), 1600L);
                    }
                    return KotlinUnit.INSTANCE;
                case 2:
                    // Kind 2 runs once a camera capture session is configured and starts the
                    // repeating preview request on it.
                    CaptureController camera2ApiManager = (CaptureController) this.first;
                    CaptureRequest captureRequest = (CaptureRequest) this.second;
                    Handler cameraHandler = (Handler) this.third;
                    CameraCaptureSession cameraCaptureSession = (CameraCaptureSession) p;
                    cameraCaptureSession.getClass();
                    // The session is stored before the request starts, so the controller keeps it
                    // even if setRepeatingRequest then throws.
                    camera2ApiManager.captureSession = cameraCaptureSession;
                    try {
                        // No capture callback is registered, so the repeating request delivers no
                        // per-frame results back here.
                        cameraCaptureSession.setRepeatingRequest(captureRequest, null, cameraHandler);
                    } catch (IllegalStateException ignored) {
                        // An IllegalStateException from the session leads to a full reopen;
                        // cameraId must be non-null or getClass() throws.
                        String cameraId = camera2ApiManager.cameraId;
                        cameraId.getClass();
                        Surface surface = camera2ApiManager.surface;
                        // The reopen is attempted only when both a device and a surface are
                        // present; otherwise the error is silently dropped.
                        if (camera2ApiManager.device != null && surface != null) {
                            // The surface and retry index are read before stop and written back
                            // after it, so the reopen uses the values that existed before the
                            // stop.
                            camera2ApiManager.stop(false);
                            int retry = camera2ApiManager.retryIndex;
                            camera2ApiManager.surface = surface;
                            camera2ApiManager.retryIndex = retry;
                            // pending is set before reopen is called, so it is already true by the
                            // time reopen starts.
                            camera2ApiManager.pending = true;
                            camera2ApiManager.reopen(cameraId);
                        }
                    } catch (Exception e) {
                        Log.e("Camera2ApiManager", "Error", e);
                    }
                    return KotlinUnit.INSTANCE;
                case 3:
                    View suggestionList = (RecyclerView) this.first;
                    TextView searchInput = (EditText) this.second;
                    ChatInboxFragment chatInboxFragment = (ChatInboxFragment) this.third;
                    // Kind 3 receives the handle the user picked from the suggestion list; a null
                    // handle throws NullPointerException at getClass().
                    String pickedHandle = (String) p;
                    pickedHandle.getClass();
                    // The suggestions are hidden and the query cleared before the
                    // picked handle is fetched.
                    suggestionList.setVisibility(View.GONE);
                    searchInput.setText("");
                    // The fetched result is passed to the fragment through a RequestCallback built
                    // with kind 11.
                    ChatApi.fetchAndNotify(pickedHandle, new RequestCallback(chatInboxFragment, 11));
                    return KotlinUnit.INSTANCE;
                case 4:
                    // Kind 4 receives the result of sending a text message from the chat thread.
                    ChatThreadActivity chatThreadActivity = (ChatThreadActivity) this.first;
                    Long replyToId = (Long) this.second;
                    Action2 onSent = (Action2) this.third;
                    ChatStartResult sendResult = (ChatStartResult) p;
                    SimpleDateFormat sendTimeFormat = ChatThreadActivity.TIME_FORMAT;
                    sendResult.getClass();
                    // The sending flag is cleared before either branch, so the UI leaves its
                    // sending state whether the send succeeded or failed.
                    chatThreadActivity.setSending(false);
                    if (sendResult.success) {
                        // A "chat_send" analytics event with type "text" is logged for each
                        // successful send.
                        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(chatThreadActivity);
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "text");
                        firebaseAnalytics.logEvent("chat_send", bundle);
                        // The reply preview is cleared only when this send was a reply, meaning
                        // replyToId was non-null.
                        if (replyToId != null) {
                            chatThreadActivity.clearReply();
                        }
                        // onSent runs before the refresh, so whatever it resets is already done
                        // when the messages reload.
                        onSent.invoke();
                        chatThreadActivity.refreshMessages(true);
                    } else {
                        String sendError = sendResult.error;
                        // When the failure carries no error text, a generic retry message is shown
                        // instead.
                        if (sendError == null) {
                            sendError = "Couldn't send — try again.";
                        }
                        BiometricLoginHelper.showToast(chatThreadActivity, sendError);
                    }
                    return KotlinUnit.INSTANCE;
                case 5:
                    // Kind 5 receives the result of editing an existing message to newText.
                    ChatThreadActivity editActivity = (ChatThreadActivity) this.first;
                    ChatMessage editedMessage = (ChatMessage) this.second;
                    String newText = (String) this.third;
                    ChatStartResult editResult = (ChatStartResult) p;
                    SimpleDateFormat editTimeFormat = ChatThreadActivity.TIME_FORMAT;
                    editResult.getClass();
                    editActivity.setSending(false);
                    if (editResult.success) {
                        MessageAdapter messageAdapter = editActivity.adapter;
                        // The adapter is a late-initialised property; reaching here before it is
                        // set throws the uninitialized-property exception.
                        if (messageAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        long messageId = editedMessage.id;
                        SimpleDateFormat adapterTimeFormat = ChatThreadActivity.TIME_FORMAT;
                        // The edit timestamp is taken once, at the time the result arrives, not at
                        // the time the edit was requested.
                        String editedAt = DateLabels.nowTimestamp();
                        ArrayList messages = messageAdapter.messages;
                        int messageCount = messages.size();
                        int messageIndex = -1;
                        // Linear search for the first message whose id matches; messageIndex stays
                        // -1 if the message is no longer in the list.
                        for (int index = 0; index < messageCount; index++) {
                            if (((ChatMessage) messages.get(index)).id == messageId) {
                                messageIndex = index;
                                break;
                            }
                        }
                        // If the message is missing, nothing is replaced, but the adapter is still
                        // rebuilt and notified and edit mode is still exited.
                        if (messageIndex >= 0) {
                            // The entry is replaced with a copy carrying newText and the new edit
                            // timestamp rather than being changed in place.
                            messages.set(messageIndex, ChatMessage.copy((ChatMessage) messages.get(messageIndex), 0L, newText, null, editedAt, 66977787));
                        }
                        // rebuild runs before notifyDataSetChanged so the adapter's derived rows
                        // already reflect the edit when the list redraws.
                        messageAdapter.rebuild();
                        messageAdapter.notifyDataSetChanged();
                        editActivity.exitEditMode();
                    } else {
                        String editError = editResult.error;
                        if (editError == null) {
                            editError = "Couldn't save edit — try again.";
                        }
                        BiometricLoginHelper.showToast(editActivity, editError);
                    }
                    return KotlinUnit.INSTANCE;
                case 6:
                    // Kind 6 is a completion handler: a null throwable means success, any other
                    // throwable is a failure.
                    ResultHolder resultHolder = (ResultHolder) this.first;
                    EventList eventList = (EventList) this.second;
                    ActionMapper actionMapper = (ActionMapper) this.third;
                    Throwable failure = (Throwable) p;
                    if (failure != null) {
                        // A CancellationException is passed to cancel, so the event list is marked
                        // cancelled rather than failed.
                        if (failure instanceof CancellationException) {
                            eventList.cancel((CancellationException) failure);
                        } else {
                            eventList.fail(failure);
                        }
                    } else {
                        // The result is mapped before complete is called; if the mapper throws,
                        // complete is never reached and the throwable propagates out of invoke.
                        actionMapper.invoke(resultHolder.getResult());
                        eventList.complete(KotlinUnit.INSTANCE);
                    }
                    return KotlinUnit.INSTANCE;
                case 7:
                    // Kind 7 attaches the item listener with a wrapped context; p is cast to Void,
                    // so the value returned is always null.
                    BottomNavBinding bottomNavBinding = (BottomNavBinding) this.first;
                    ItemListener itemListener = (ItemListener) this.second;
                    EventSource eventSource = (EventSource) this.third;
                    Void nothing = (Void) p;
                    bottomNavBinding.attach(itemListener, ContextCache.wrapContext(eventSource));
                    return nothing;
                case 8:
                    // Kind 8 receives one page of posts for the browse fragment; p is null when
                    // the load failed, and pageOffset is null for the first page.
                    MeetupBrowseFragment meetupBrowseFragment = (MeetupBrowseFragment) this.first;
                    ProfileTab profileTab = (ProfileTab) this.second;
                    Integer pageOffset = (Integer) this.third;
                    PostListPage postListPage = (PostListPage) p;
                    // The request flag is cleared first, so a new load may start even when this
                    // result is discarded below.
                    meetupBrowseFragment.mineRequested = false;
                    // The page is applied only while the view binding exists and the tab it was
                    // requested for is still lastTab; stale results are dropped.
                    if (meetupBrowseFragment.binding != null && meetupBrowseFragment.lastTab == profileTab) {
                        PostFeedAdapter postFeedAdapter = meetupBrowseFragment.postListAdapter;
                        if (postFeedAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("postListAdapter");
                            throw null;
                        }
                        postFeedAdapter.setHasFooter(false);
                        // A failed first page shows a toast; a failed later page (non-null
                        // pageOffset) is ignored silently apart from the footer being removed.
                        if (postListPage == null) {
                            if (pageOffset == null) {
                                Toast.makeText(meetupBrowseFragment.requireContext(), "Couldn't load — check your connection.", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            ArrayList pageItems = postListPage.items;
                            PostFeedAdapter postFeedAdapter2 = meetupBrowseFragment.postListAdapter;
                            // A first page replaces the adapter's items, while a later page is
                            // appended through addUniqueItems.
                            if (pageOffset == null) {
                                if (postFeedAdapter2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("postListAdapter");
                                    throw null;
                                }
                                postFeedAdapter2.setItems(pageItems);
                            } else {
                                if (postFeedAdapter2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("postListAdapter");
                                    throw null;
                                }
                                postFeedAdapter2.addUniqueItems(pageItems);
                            }
                            // hasMore and nextBefore are saved so the next page request knows
                            // whether to continue and from which cursor.
                            meetupBrowseFragment.pendingReload = postListPage.hasMore;
                            meetupBrowseFragment.nextCursor = postListPage.nextBefore;
                            // The empty-state view is refreshed only on the "myposts" tab when
                            // feedType matches the tab this page was requested for.
                            if (Intrinsics.areEqual(meetupBrowseFragment.currentTab, "myposts") && meetupBrowseFragment.feedType == profileTab) {
                                meetupBrowseFragment.updateFeedEmptyState(profileTab);
                            }
                        }
                    }
                    return KotlinUnit.INSTANCE;
                case 9:
                    // Kind 9 turns an inbox response into the @-mention suggestions shown in a
                    // sheet.
                    SheetViews exportTask = (SheetViews) this.first;
                    ObjectRef mentionsRef = (ObjectRef) this.second;
                    TaskSwitch onEmptyQuery = (TaskSwitch) this.third;
                    InboxResponse inboxResponse = (InboxResponse) p;
                    // Nothing happens once the sheet's root view has left the window, so a late
                    // response cannot update a closed sheet.
                    if (((LinearLayout) exportTask.root).isAttachedToWindow()) {
                        // A null response or null conversation list is treated as empty, which
                        // leaves mentionsRef holding an empty list.
                        Object conversations = inboxResponse != null ? inboxResponse.conversations : null;
                        if (conversations == null) {
                            conversations = EmptyList.INSTANCE;
                        }
                        ArrayList mentions = new ArrayList();
                        Iterator conversationIterator = ((Iterable) conversations).iterator();
                        while (conversationIterator.hasNext()) {
                            ChatConversation chatConversation = (ChatConversation) conversationIterator.next();
                            String otherHandle = chatConversation.otherHandle;
                            // Conversations without another user's handle are skipped; each
                            // remaining one becomes an entry labelled "@" plus the handle.
                            CallPickEntry mention = otherHandle != null ? new CallPickEntry(otherHandle, "@" + otherHandle, chatConversation.otherPhotoThumbUrl, chatConversation.otherPhotoPos) : null;
                            if (mention != null) {
                                mentions.add(mention);
                            }
                        }
                        // HashSet.add returns false for a key seen before, so duplicates are
                        // dropped while the first occurrence keeps its position.
                        HashSet seenKeys = new HashSet();
                        ArrayList uniqueMentions = new ArrayList();
                        Iterator mentionIterator = mentions.iterator();
                        while (mentionIterator.hasNext()) {
                            Object next = mentionIterator.next();
                            if (seenKeys.add(((CallPickEntry) next).key)) {
                                uniqueMentions.add(next);
                            }
                        }
                        // At most 12 entries are kept. Example: 15 conversations, 3 without a
                        // handle and 2 repeats, give 10 unique entries, all of them kept.
                        mentionsRef.element = ListUtils.take(uniqueMentions, 12);
                        Editable text = ((EditText) exportTask.input).getText();
                        // The suggestions are shown only when the query is null or blank, so text
                        // the user has already typed is left alone.
                        if (text == null || Strings.isBlank(text)) {
                            onEmptyQuery.invoke();
                        }
                    }
                    return KotlinUnit.INSTANCE;
                case 10:
                    // Kind 10 records that a handle was invited, keeping an invite link alongside
                    // it in the cached contact metadata.
                    String invitedHandle = (String) this.first;
                    String link = (String) this.second;
                    Context context = (Context) this.third;
                    CachedEntries contactMeta = (CachedEntries) p;
                    contactMeta.getClass();
                    // Only the first cached entry is used; with none cached, an empty object is
                    // used so optJSONArray below simply returns nothing.
                    JSONObject meta = (JSONObject) ListUtils.firstOrNull(contactMeta.entries);
                    if (meta == null) {
                        meta = new JSONObject();
                    }
                    // A LinkedHashSet keeps the stored order and drops repeats, so inviting an
                    // already-invited handle leaves the list unchanged.
                    LinkedHashSet invited = new LinkedHashSet((Collection) FollowerHandleCache.jsonArrayToStringList(meta.optJSONArray("invited")));
                    invited.add(invitedHandle);
                    JSONObject updatedMeta = new JSONObject();
                    updatedMeta.put("invited", new JSONArray((Collection) ListUtils.toList(invited)));
                    // A null link falls back to the stored link when one exists and is non-empty;
                    // otherwise link stays null.
                    if (link == null) {
                        String storedLink = null;
                        if (meta.has("link") && !meta.isNull("link")) {
                            String optLink = meta.optString("link");
                            optLink.getClass();
                            if (optLink.length() > 0) {
                                storedLink = optLink;
                            }
                        }
                        link = storedLink;
                    }
                    // With org.json, putting a null value removes the key, so updatedMeta then has
                    // no "link" entry at all.
                    updatedMeta.put("link", link);
                    ExecutorService chatExecutor = ChatCache.executor;
                    // The updated object is written back as a one-entry batch under "contact_meta"
                    // on the cache's background path.
                    ChatCache.saveBatchAsync(context, "contact_meta", ListUtils.listOf(updatedMeta), 1, new ResultMapper(23));
                    return KotlinUnit.INSTANCE;
                case 11:
                    // Kind 11 receives one page of a profile tab's posts; it mirrors kind 8 but
                    // guards on the activity's lifecycle instead of a binding.
                    ProfileActivity profileActivity = (ProfileActivity) this.first;
                    ProfileTab loadedTab = (ProfileTab) this.second;
                    Integer profileOffset = (Integer) this.third;
                    PostListPage profilePage = (PostListPage) p;
                    // The loading flag is cleared even when the activity is closing or the tab has
                    // changed, so a later load is not blocked.
                    profileActivity.loadingPosts = false;
                    // Results are applied only while the activity is alive and the tab that asked
                    // for them is still loadedTab.
                    if (!profileActivity.isFinishing() && !profileActivity.isDestroyed() && profileActivity.loadedTab == loadedTab) {
                        PostFeedAdapter listAdapter = profileActivity.listAdapter;
                        if (listAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
                            throw null;
                        }
                        listAdapter.setHasFooter(false);
                        if (profilePage == null) {
                            if (profileOffset == null) {
                                Toast.makeText(profileActivity, "Couldn't load — check your connection.", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            ArrayList profileItems = profilePage.items;
                            PostFeedAdapter listAdapter2 = profileActivity.listAdapter;
                            if (profileOffset == null) {
                                if (listAdapter2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
                                    throw null;
                                }
                                listAdapter2.setItems(profileItems);
                            } else {
                                if (listAdapter2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
                                    throw null;
                                }
                                listAdapter2.addUniqueItems(profileItems);
                            }
                            profileActivity.tabHasMore = profilePage.hasMore;
                            // The next-page cursor is stored as a string, or null when the server
                            // sent none, which marks the end of paging.
                            profileActivity.tabCursor = profilePage.nextBefore != null ? String.valueOf(profilePage.nextBefore) : null;
                            // The empty message is only updated when the loaded tab is still the
                            // selected one.
                            if (profileActivity.currentTab == loadedTab) {
                                PostFeedAdapter listAdapter3 = profileActivity.listAdapter;
                                if (listAdapter3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
                                    throw null;
                                }
                                boolean noPosts = listAdapter3.items.isEmpty();
                                ProfileScreenBinding binding = profileActivity.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // The caption is shown only when the adapter holds no posts after
                                // this page was applied.
                                binding.caption.setVisibility(noPosts ? View.VISIBLE : View.GONE);
                                ProfileScreenBinding binding2 = profileActivity.binding;
                                if (binding2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // The TAGS tab has its own empty message; every other tab uses the
                                // general one.
                                binding2.caption.setText(loadedTab == ProfileTab.TAGS ? "No tagged posts yet." : "Nothing on their mind yet.");
                            }
                        }
                    }
                    return KotlinUnit.INSTANCE;
                case 12:
                    // Kind 12 receives whether unhiding a handle succeeded.
                    ReachSettingsActivity reachSettingsActivity = (ReachSettingsActivity) this.first;
                    ReachSettings reachSettings = (ReachSettings) this.second;
                    String hiddenHandle = (String) this.third;
                    boolean unhidden = ((Boolean) p).booleanValue();
                    int reachState = ReachSettingsActivity.DEFAULT_STATE;
                    // A finishing activity shows nothing; otherwise a toast appears on both
                    // success and failure.
                    if (!reachSettingsActivity.isFinishing()) {
                        String unhideMessage = "Couldn't unhide. Try again.";
                        // On success the handle is removed from the hidden set and the list
                        // refreshed. Example: handle abc gives the toast "@abc is visible again".
                        if (unhidden) {
                            reachSettings.hiddenHandles.remove(hiddenHandle);
                            reachSettingsActivity.refreshList();
                            unhideMessage = "@" + hiddenHandle + " is visible again";
                        }
                        Toast.makeText(reachSettingsActivity, unhideMessage, Toast.LENGTH_SHORT).show();
                    }
                    return KotlinUnit.INSTANCE;
                case 13:
                    // Kind 13 receives the index of the report reason the user chose for a
                    // listing.
                    SellaDetailActivity sellaDetailActivity = (SellaDetailActivity) this.first;
                    List reasons = (List) this.second;
                    String listingId = (String) this.third;
                    int reasonIndex = ((Integer) p).intValue();
                    int sellaState = SellaDetailActivity.DEFAULT_STATE;
                    // reasonIndex must be a valid position in reasons; otherwise get throws
                    // IndexOutOfBoundsException.
                    String reason = (String) reasons.get(reasonIndex);
                    ResponseMapper responseMapper = new ResponseMapper(14);
                    ViewedByBottomSheet viewedByBottomSheet = new ViewedByBottomSheet(listingId, reasons, reasonIndex, sellaDetailActivity);
                    reason.getClass();
                    EditorAction2 reportContent = new EditorAction2(sellaDetailActivity, reason, "Our team reviews every report.", responseMapper, "Send report", viewedByBottomSheet);
                    // The sheet is shown only if the activity is not finishing and its fragment
                    // state is not yet saved, since showing a dialog fragment after state is saved
                    // throws IllegalStateException.
                    if (!sellaDetailActivity.isFinishing() && !sellaDetailActivity.getSupportFragmentManager().isStateSaved()) {
                        PostingBottomSheet postingBottomSheet = new PostingBottomSheet();
                        postingBottomSheet.bottomContent = reportContent;
                        postingBottomSheet.show(sellaDetailActivity.getSupportFragmentManager(), "sella_sheet");
                    }
                    return KotlinUnit.INSTANCE;
                case 14:
                    // Kind 14 receives whether a setting was saved.
                    Activity settingsActivity = (SettingsActivity) this.first;
                    String settingUrl = (String) this.second;
                    CompoundButton compoundButton = (CompoundButton) this.third;
                    boolean settingSaved = ((Boolean) p).booleanValue();
                    // Only a failed save while the activity is alive prefetches the URL and
                    // switches the toggle back off; a success changes nothing.
                    if (!settingsActivity.isFinishing() && !settingsActivity.isDestroyed() && !settingSaved) {
                        ExecutorService settingsExecutor = HttpJsonClient.BACKGROUND_EXECUTOR;
                        HttpJsonClient.prefetchUrl(settingUrl);
                        compoundButton.setChecked(false);
                    }
                    return KotlinUnit.INSTANCE;
                case 15:
                    // Kind 15 starts sending the shared files and text to the chosen recipients
                    // and shows a blocking progress dialog.
                    ShareReceiverActivity shareReceiverActivity = (ShareReceiverActivity) this.first;
                    List files = (List) this.second;
                    String shareText = (String) this.third;
                    List recipients = (List) p;
                    int shareState = ShareReceiverActivity.DEFAULT_STATE;
                    recipients.getClass();
                    int recipientTotal = recipients.size();
                    int fileTotal = files.size();
                    // Each recipient gets every file, or one message when there are no files.
                    // Example: 2 recipients and 4 files give 8 sends; 3 recipients and no files
                    // give 3.
                    int sendTotal = recipientTotal * (fileTotal < 1 ? 1 : fileTotal);
                    // The total is held at a minimum of 1, so no recipients still gives totalSends
                    // 1.
                    shareReceiverActivity.totalSends = sendTotal < 1 ? 1 : sendTotal;
                    shareReceiverActivity.sentCount = 0;
                    LinearLayout linearLayout = new LinearLayout(shareReceiverActivity);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    linearLayout.setPadding(shareReceiverActivity.dpToPx(24), shareReceiverActivity.dpToPx(20), shareReceiverActivity.dpToPx(24), shareReceiverActivity.dpToPx(8));
                    TextView textView = new TextView(shareReceiverActivity);
                    textView.setText("Sending to " + recipients.size() + " " + (recipients.size() == 1 ? "person" : "people"));
                    textView.setTextSize(16.0f);
                    textView.setTypeface(FontDefaults.bold);
                    shareReceiverActivity.titleView = textView;
                    TextView textView2 = new TextView(shareReceiverActivity);
                    textView2.setText(files.isEmpty() ? "Sending your message…" : "Preparing " + files.size() + " " + (files.size() == 1 ? "file" : "files") + "…");
                    textView2.setTextSize(13.0f);
                    textView2.setPadding(0, shareReceiverActivity.dpToPx(6), 0, shareReceiverActivity.dpToPx(12));
                    shareReceiverActivity.statusView = textView2;
                    ProgressBar progressBar = new ProgressBar(shareReceiverActivity, null, android.R.attr.progressBarStyleHorizontal);
                    // Progress is tracked on a 0 to 1000 scale; a text-only share has no file
                    // progress, so the bar is indeterminate.
                    progressBar.setMax(1000);
                    progressBar.setProgress(0);
                    progressBar.setIndeterminate(files.isEmpty());
                    shareReceiverActivity.progressBar = progressBar;
                    linearLayout.addView(shareReceiverActivity.titleView);
                    linearLayout.addView(shareReceiverActivity.statusView);
                    linearLayout.addView(shareReceiverActivity.progressBar, new LinearLayout.LayoutParams(-1, shareReceiverActivity.dpToPx(8)));
                    // The dialog cannot be dismissed by back or outside taps, so it stays until
                    // the code closes it.
                    AlertDialog create = new AlertDialog.Builder(shareReceiverActivity, R.style.DranoTixDialogTheme).setView(linearLayout).setCancelable(false).create();
                    create.show();
                    shareReceiverActivity.progressDialog = create;
                    int recipientCount = recipients.size();
                    // remaining, done and the send state are single shared holders passed to every
                    // SendTask, so all tasks update the same counts.
                    IntRef remainingRef = new IntRef();
                    remainingRef.element = recipientCount;
                    IntRef doneRef = new IntRef();
                    ObjectRef sendStateRef = new ObjectRef();
                    Iterator recipientIterator = recipients.iterator();
                    while (recipientIterator.hasNext()) {
                        Recipient recipient = (Recipient) recipientIterator.next();
                        SendTask sendTask = new SendTask(sendStateRef, files, shareText, remainingRef, doneRef, shareReceiverActivity, recipientCount, recipient);
                        // A recipient with an id is sent to directly; one with only a handle is
                        // resolved through fetchAndNotify first; one with neither gets send(null).
                        Long recipientId = recipient.id;
                        if (recipientId != null) {
                            sendTask.send(recipientId);
                        } else {
                            String recipientHandle = recipient.handle;
                            if (recipientHandle == null) {
                                sendTask.send(null);
                            } else {
                                ChatApi chatApi = ChatApi.INSTANCE;
                                ChatApi.fetchAndNotify(recipientHandle, new TaskDispatcher(6, sendTask));
                            }
                        }
                    }
                    return KotlinUnit.INSTANCE;
                case 16:
                    StatusViewerActivity statusViewerActivity = (StatusViewerActivity) this.first;
                    StatusItem statusItem = (StatusItem) this.second;
                    String takenBackEmoji = (String) this.third;
                    // A false result means the reaction was not taken back. Its emoji is kept
                    // again under the status id and the status redrawn if it is still showing.
                    if (!((Boolean) p).booleanValue()) {
                        statusViewerActivity.myReactions.put(statusItem.id, takenBackEmoji);
                        if (Intrinsics.areEqual(statusViewerActivity.getCurrentStatus(), statusItem)) {
                            statusViewerActivity.bindStatus(statusItem);
                        }
                    } else {
                        int statusState = StatusViewerActivity.DEFAULT_STATE;
                    }
                    return KotlinUnit.INSTANCE;
                case 17:
                    // Kind 17 receives a resolved viewer and opens them either by user id or by
                    // handle.
                    Action2 onResolved = (Action2) this.first;
                    StatusViewerCallback idCallback = (StatusViewerCallback) this.second;
                    StatusViewerCallback handleCallback = (StatusViewerCallback) this.third;
                    ViewerResult viewerResult = (ViewerResult) p;
                    viewerResult.getClass();
                    Long viewerUserId = viewerResult.userId;
                    // && binds tighter than ||, so the handle path is taken when userId is null,
                    // or when there is neither an account flag nor an account object. Example:
                    // hasAccount false, account null, userId 5 takes the handle path.
                    if (!viewerResult.hasAccount && viewerResult.account == null || viewerUserId == null) {
                        String viewerHandle = viewerResult.handle;
                        // If the handle is null too, nothing happens, and onResolved is not called
                        // either.
                        if (viewerHandle != null) {
                            onResolved.invoke();
                            handleCallback.invoke(viewerHandle);
                        }
                    } else {
                        onResolved.invoke();
                        idCallback.invoke(viewerUserId);
                    }
                    return KotlinUnit.INSTANCE;
                case 18:
                    MultiTypeListAdapter2 multiTypeListAdapter2 = (MultiTypeListAdapter2) this.first;
                    // Kind 18 receives the result of following a suggested person; a null result
                    // counts as a failure.
                    String followedHandle = ((SuggestedPerson) this.second).handle;
                    SuggestedPersonViewHolder followRowBinding = (SuggestedPersonViewHolder) this.third;
                    FollowResult followResult = (FollowResult) p;
                    boolean followed = followResult != null && followResult.success;
                    if (!followed) {
                        ((LinkedHashSet) multiTypeListAdapter2.state).remove(followedHandle);
                        multiTypeListAdapter2.notifyDataSetChanged();
                    }
                    Context rowContext = followRowBinding.binding.container.getContext();
                    rowContext.getClass();
                    String followMessage;
                    if (followed) {
                        followMessage = "You started following @".concat(followedHandle);
                    } else {
                        FeedApi dranotixApi2 = FeedApi.INSTANCE;
                        // The failure text comes from describeFollowResult for this handle rather
                        // than from the result object.
                        followMessage = FeedApi.describeFollowResult(followedHandle);
                    }
                    BiometricLoginHelper.showToast(rowContext, followMessage);
                    return KotlinUnit.INSTANCE;
                case 19:
                    // Kind 19 maps a source-time playhead inside a clip onto the main timeline.
                    Clip clip = (Clip) this.first;
                    TimelineEditorActivity timelineEditorActivity = (TimelineEditorActivity) this.second;
                    TrimTimelineView trimTimelineView = (TrimTimelineView) this.third;
                    long positionUs = ((Long) p).longValue();
                    int trimState = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    // The offset is source time past the clip's in-point divided by speed and
                    // truncated. Example: position 3,000,000, in-point 1,000,000, speed 2 give
                    // 1,000,000.
                    long offsetUs = (long) ((positionUs - clip.sourceInUs) / clip.speed);
                    TimelineView timelineView = timelineEditorActivity.timeline;
                    if (timelineView != null) {
                        long clipStartUs = clip.startUs;
                        // Continuing the example with a clip start of 5,000,000, the playhead is
                        // 6,000,000; the clamp keeps it between the start and one microsecond
                        // before the end.
                        timelineView.setPlayheadUs(MathUtils2.clampLong(clipStartUs + offsetUs, clipStartUs, clip.endUs - 1L));
                        // The trim view receives the raw source position, not the mapped timeline
                        // one.
                        trimTimelineView.setPlayheadUs(positionUs);
                        return KotlinUnit.INSTANCE;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("timeline");
                    throw null;
                case 20:
                    // Kind 20 receives a GIF search result.
                    ObjectRef gifRef = (ObjectRef) this.first;
                    IntRef selectionRef = (IntRef) this.second;
                    ObjectRef renderRef = (ObjectRef) this.third;
                    GifResult gifResult = (GifResult) p;
                    int gifState = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    gifResult.getClass();
                    if (gifResult.success) {
                        gifRef.element = gifResult.items;
                        // On success the list is always stored, but re-rendering only happens when
                        // selectionRef is -1. A failure leaves gifRef unchanged.
                        if (selectionRef.element == -1) {
                            // renderRef must be filled by the time a successful result arrives
                            // with no selection, or the uninitialized-property exception is
                            // thrown.
                            Object render = renderRef.element;
                            if (render == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("render");
                                throw null;
                            }
                            ((Action2) render).invoke();
                        }
                    }
                    return KotlinUnit.INSTANCE;
                case 21:
                    // Kind 21 applies an export preset picked by index.
                    List presets = (List) this.first;
                    TimelineEditorActivity exportActivity = (TimelineEditorActivity) this.second;
                    ArrayList indexLimits = (ArrayList) this.third;
                    int presetIndex = ((Integer) p).intValue();
                    int exportState = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    // Each preset is a pair whose second element is a triple of index, frame rate
                    // and bitrate level.
                    Triple preset = (Triple) ((Pair2) presets.get(presetIndex)).second;
                    int presetIndexValue = ((Number) preset.first).intValue();
                    int presetFrameRate = ((Number) preset.second).intValue();
                    int presetBitrate = ((Number) preset.third).intValue();
                    // The preset index is capped at the last value in indexLimits. Example: preset
                    // index 5 with a last limit of 3 stores 3.
                    int maxIndex = ((Number) ListUtils.last(indexLimits)).intValue();
                    exportActivity.currentIndex = presetIndexValue > maxIndex ? maxIndex : presetIndexValue;
                    exportActivity.frameRate = presetFrameRate;
                    exportActivity.bitrateLevel = presetBitrate;
                    // Any open export dialog is dismissed before the summary is refreshed with the
                    // new values.
                    BottomPanelDialog disposable3 = exportActivity.exportDialog;
                    if (disposable3 != null) {
                        disposable3.dismiss();
                    }
                    exportActivity.updateExportSummary();
                    return KotlinUnit.INSTANCE;
                case 22:
                    // Kind 22 forwards the option at the picked index to the captured callback,
                    // then refreshes the selection display.
                    ResultCallback9 optionCallback = (ResultCallback9) this.first;
                    List options = (List) this.second;
                    TimelineEditorActivity optionActivity = (TimelineEditorActivity) this.third;
                    int optionIndex = ((Integer) p).intValue();
                    int optionState = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    optionCallback.invoke(options.get(optionIndex));
                    optionActivity.refreshSelection();
                    return KotlinUnit.INSTANCE;
                case 23:
                    // Kind 23 passes its captured view, label and callback straight to the static
                    // onOptionSelected together with the picked index.
                    TimelineEditorActivity.onOptionSelected((View) this.first, (TextView) this.second, (ResultCallback9) this.third, (Integer) p);
                    return KotlinUnit.INSTANCE;
                case 24:
                    // Kind 24 fills the given container with the caption-writing form: a topic
                    // field, a tone picker and a Write button.
                    TimelineEditorActivity captionActivity = (TimelineEditorActivity) this.first;
                    ObjectRef toneRef = (ObjectRef) this.second;
                    String captionSource = (String) this.third;
                    LinearLayout container = (LinearLayout) p;
                    int captionState = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    container.getClass();
                    container.addView(captionActivity.createLabel("What is the video about? A few words is enough — the captions already on the timeline are read too."));
                    EditText topicInput = new EditText(captionActivity.getThemeWrapper());
                    topicInput.setHint("e.g. Sunday brunch at Kileleshwa, my first vlog");
                    topicInput.setTextColor(Color.WHITE);
                    topicInput.setHintTextColor(captionActivity.colorOverlay);
                    topicInput.setTextSize(13.0f);
                    GradientDrawable inputBackground = new GradientDrawable();
                    inputBackground.setColor(352321535);
                    inputBackground.setCornerRadius(captionActivity.dpToPx(10));
                    topicInput.setBackground(inputBackground);
                    topicInput.setPadding(captionActivity.dpToPx(12), captionActivity.dpToPx(9), captionActivity.dpToPx(12), captionActivity.dpToPx(9));
                    container.addView(topicInput);
                    container.addView(captionActivity.createLabel("Tone"));
                    // The five tones are key and label pairs; only the labels are shown, in this
                    // same order, while the picker gets toneRef and the full pairs.
                    List tones = ListUtils.listOf(new Pair2[]{new Pair2("social", "Social"), new Pair2("funny", "Funny"), new Pair2("promo", "Promo / business"), new Pair2("news", "News"), new Pair2("inspiring", "Inspiring")});
                    Iterable<Pair2> toneIterable = tones;
                    ArrayList toneLabels = new ArrayList(ListUtils.sizeHint(toneIterable, 10));
                    for (Pair2 tone : toneIterable) {
                        toneLabels.add((String) tone.second);
                    }
                    container.addView(captionActivity.runPipeline(0, new ActionDispatcher4(19, toneRef, tones), toneLabels));
                    // The Write button's task captures the topic field, captionSource and toneRef
                    // together.
                    container.addView(captionActivity.createButtonRow(captionActivity.createActionButton(R.drawable.ic_ed_sparkle, new LambdaTask(captionActivity, topicInput, captionSource, toneRef, 11), "Write")));
                    return KotlinUnit.INSTANCE;
                case 25:
                    // Kind 25 stores the picked effect's type as the draft name and re-renders the
                    // strength controls.
                    TimelineEditorActivity strengthActivity = (TimelineEditorActivity) this.first;
                    ArrayList effects = (ArrayList) this.second;
                    ObjectRef renderStrengthRef = (ObjectRef) this.third;
                    int effectIndex = ((Integer) p).intValue();
                    int strengthState = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    strengthActivity.draftName = ((Effect) effects.get(effectIndex)).type;
                    Object renderStrength = renderStrengthRef.element;
                    if (renderStrength == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("renderStrength");
                        throw null;
                    }
                    ((Action2) renderStrength).invoke();
                    return KotlinUnit.INSTANCE;
                case 26:
                    // Kind 26 stores one colour adjustment value on the clip under a key built
                    // from the channel and component.
                    ObjectRef channelRef = (ObjectRef) this.first;
                    String component = (String) this.second;
                    Clip adjustClip = (Clip) this.third;
                    Float amount = (Float) p;
                    amount.getClass();
                    // The channel is read from channelRef on each call, so later values follow the
                    // currently selected channel. Example: channel red and component sat give the
                    // key hsl.red.sat.
                    TimelineEditorActivity.getOrCreateAdjustColor(adjustClip).params.put("hsl." + channelRef.element + "." + component, amount);
                    return KotlinUnit.INSTANCE;
                case 27:
                    // Kind 27 applies a hex colour: it notifies the callback, recolours the swatch
                    // dot and refreshes the preview.
                    ResultCallback9 onColorChanged = (ResultCallback9) this.first;
                    ObjectRef dotRef = (ObjectRef) this.second;
                    TimelineEditorActivity colorActivity = (TimelineEditorActivity) this.third;
                    String hex = (String) p;
                    int colorState = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    hex.getClass();
                    // The callback runs before dot is checked, so it has already run even if dot
                    // turns out to be unset and an exception is thrown.
                    onColorChanged.invoke(hex);
                    Object dot = dotRef.element;
                    if (dot != null) {
                        Drawable background = ((View) dot).getBackground();
                        background.getClass();
                        // The dot's background must be a GradientDrawable, or this cast throws
                        // ClassCastException.
                        GradientDrawable gradientDrawable = (GradientDrawable) background;
                        Object parsedColor;
                        try {
                            // Input with or without a leading # is accepted; any parse failure is
                            // caught as a Failure value.
                            parsedColor = Color.parseColor("#" + Strings.removePrefix(hex, "#"));
                        } catch (Throwable parseError) {
                            parsedColor = new Failure(parseError);
                        }
                        if (parsedColor instanceof Failure) {
                            // An unparseable hex string leaves the dot coloured -1 instead of
                            // throwing.
                            parsedColor = -1;
                        }
                        gradientDrawable.setColor(((Number) parsedColor).intValue());
                        TimelineEditorActivity.refreshPreviewAndTimeline(colorActivity);
                        return KotlinUnit.INSTANCE;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("dot");
                    throw null;
                case 28:
                    // Kind 28 applies a drawing colour: it stores the hex, passes it to the
                    // overlay and re-renders the colour row.
                    ObjectRef drawHexRef = (ObjectRef) this.first;
                    TimelineEditorActivity drawActivity = (TimelineEditorActivity) this.second;
                    ObjectRef renderRowRef = (ObjectRef) this.third;
                    String drawHex = (String) p;
                    int drawState = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    drawHex.getClass();
                    // drawHexRef is updated before gestures is checked, so it holds the new value
                    // even if that check then throws.
                    drawHexRef.element = drawHex;
                    TimelineOverlayView timelineOverlayView = drawActivity.gestures;
                    if (timelineOverlayView != null) {
                        timelineOverlayView.setDrawHex(drawHex);
                        Object renderRow = renderRowRef.element;
                        if (renderRow == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("renderRow");
                            throw null;
                        }
                        ((Action2) renderRow).invoke();
                        return KotlinUnit.INSTANCE;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("gestures");
                    throw null;
                default:
                    // The default branch runs after a TV start activity's check completes and
                    // routes to the captured deep link.
                    TvHandleStartActivity tvHandleStartActivity = (TvHandleStartActivity) this.first;
                    String prefetchTarget = (String) this.second;
                    String deepLink = (String) this.third;
                    boolean handled = ((Boolean) p).booleanValue();
                    int tvState = TvHandleStartActivity.DEFAULT_STATE;
                    // Nothing happens once the activity is finishing or destroyed.
                    if (!tvHandleStartActivity.isFinishing() && !tvHandleStartActivity.isDestroyed()) {
                        // The prefetch runs only when handled is false; the deep link is routed in
                        // both cases.
                        if (!handled) {
                            ExecutorService tvExecutor = HttpJsonClient.BACKGROUND_EXECUTOR;
                            HttpJsonClient.prefetchUrl(prefetchTarget);
                        }
                        DeepLinkRouter.routeDeepLink(tvHandleStartActivity, deepLink);
                    }
                    return KotlinUnit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // The throw statement only satisfies the compiler, because sneakyThrow itself throws
            // and never returns; the original throwable propagates unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and T is erased at runtime, so the cast never fails and the
        // throwable is thrown as is.
        throw (T) thrown;
    }
}
