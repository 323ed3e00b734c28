/*
 * Routes one single-argument call to one of many chat-thread, room, live-stream, listing-parsing
 * and API actions, chosen by the caseId fixed when the object is built. The receiver held by
 * FunctionReferenceBase is cast to the type each case expects. The argument is cast to that case's
 * input, such as a message, a comment, an id, a count, a JSON object or a callback. Most cases act
 * on the receiver (open a screen, show a bottom sheet, update views, queue a request) and return
 * KotlinUnit.INSTANCE. The JSON cases build and return a model object, and cases 18 to 22 return a
 * ProxyRegistry lookup.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.chat.ChatDocumentViewerActivity;
import com.dranotix.dranotix.chat.ChatImageViewerActivity;
import com.dranotix.dranotix.chat.ChatThreadActivity;
import com.dranotix.dranotix.chat.ChatVideoPlayerActivity;
import com.dranotix.dranotix.chat.RoomThreadActivity;
import com.dranotix.dranotix.chat.VideoNoteActivity;
import com.dranotix.dranotix.live.GoLiveActivity;
import com.dranotix.dranotix.live.LiveViewerActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Set;

import org.json.JSONObject;

/* Bound function reference; caseId selects which target the single-argument call is routed to. */
public final class ActionDispatcher2 extends FunctionReferenceBase implements ResultCallback9 {

    /**
     * Fixed for the life of the instance. The values 0 to 22 each have their own branch in invoke,
     * and any other value takes the default branch.
     */
    public final int caseId;

    /**
     * The first seven arguments pass to FunctionReferenceBase unchanged; caseId is the only state
     * this class adds.
     */
    public ActionDispatcher2(int arity, Object receiver, Class javaClass, String name, String signature, int flags, int extraFlags, int caseId) {
        super(arity, receiver, javaClass, name, signature, flags, extraFlags);
        this.caseId = caseId;
    }

    /**
     * A receiver or argument of the wrong type for the chosen case fails with ClassCastException
     * at the first cast. Nothing is caught here, so exceptions from the called code reach the
     * caller.
     */
    @Override
    public final Object invoke(Object arg) {
        boolean found;
        // Shared scratch index. Case 3 uses it for the found list position, and case 9 uses it for
        // the last divider position and then as a loop counter.
        int i = 0;
        // Fallback name used by cases 2 and 10 when mediaName is null or blank. A nameless
        // document gets "document", which has no dot, so it yields an empty extension and goes to
        // the Open/Save sheet rather than the PDF viewer.
        String documentName = "document";
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        Object target = this.receiver;
        switch (this.caseId) {
            case 0:
                String emoji = (String) arg;
                // Calling getClass() on the argument makes a null argument fail with
                // NullPointerException before any work is done; the same pattern recurs in the
                // other cases.
                emoji.getClass();
                ChatThreadActivity chatThreadActivity = (ChatThreadActivity) target;
                SimpleDateFormat dateFormat = ChatThreadActivity.DATE_FORMAT;
                // Each emoji send gets a fresh MediaConfigFactory built with 7.
                chatThreadActivity.sendEmoji(emoji, new MediaConfigFactory(7));
                return kotlinUnit;
            case 1:
                ChatMessage msg = (ChatMessage) arg;
                msg.getClass();
                ChatThreadActivity chatThreadActivity2 = (ChatThreadActivity) target;
                CallTarget peer = chatThreadActivity2.target;
                // A message counts as the peer's only when a peer is set and its userId equals the
                // sender id. With no peer set, every message is treated as not from the peer,
                // which opens up Edit and sets the Delete flag.
                boolean fromPeer = peer != null && msg.senderId == peer.userId;
                boolean notFromPeer = !fromPeer;
                // Reply and React are always the first two items; the optional ones below are
                // appended in a fixed order.
                ActionSheetItem[] actionSheetItemArr = new ActionSheetItem[2];
                ChatMenuAction chatMenuAction = new ChatMenuAction(chatThreadActivity2, msg, 1);
                actionSheetItemArr[0] = new ActionSheetItem(R.drawable.ic_reply, "Reply", false, chatMenuAction);
                ChatMenuAction chatMenuAction2 = new ChatMenuAction(chatThreadActivity2, msg, 2);
                actionSheetItemArr[1] = new ActionSheetItem(R.drawable.ic_react, "React", false, chatMenuAction2);
                ArrayList menuItems = ListUtils.arrayListOf(actionSheetItemArr);
                String body = msg.body;
                // Copy needs a body that is not blank, so a whitespace-only body gets no Copy
                // item.
                if (!Strings.isBlank(body)) {
                    ChatMenuAction chatMenuAction3 = new ChatMenuAction(chatThreadActivity2, msg, 3);
                    menuItems.add(new ActionSheetItem(R.drawable.ic_copy, "Copy", false, chatMenuAction3));
                }
                // Edit needs all three conditions: not from the peer, a non-blank body and no
                // media. A captioned photo therefore cannot be edited.
                if (!fromPeer && !Strings.isBlank(body) && !msg.hasMedia()) {
                    ChatMenuAction chatMenuAction4 = new ChatMenuAction(chatThreadActivity2, msg, 4);
                    menuItems.add(new ActionSheetItem(R.drawable.ic_edit, "Edit", false, chatMenuAction4));
                }
                ChatMenuAction chatMenuAction5 = new ChatMenuAction(chatThreadActivity2, msg, 5);
                menuItems.add(new ActionSheetItem(R.drawable.ic_forward_action, "Forward", false, chatMenuAction5));
                // Select is left out while selection mode is already on, and for messages that
                // MessageBubbleBinder reports have no visible text.
                if (!chatThreadActivity2.selectionMode && MessageBubbleBinder.hasVisibleText(msg)) {
                    ChatMenuAction chatMenuAction6 = new ChatMenuAction(chatThreadActivity2, msg, 6);
                    menuItems.add(new ActionSheetItem(R.drawable.ic_select_multi, "Select", false, chatMenuAction6));
                }
                // The getClass() call on mediaUrl below throws if hasMedia() is true while
                // mediaUrl is null.
                if (msg.hasMedia()) {
                    String url = msg.mediaUrl;
                    url.getClass();
                    TaskSwitch taskSwitch = new TaskSwitch(chatThreadActivity2, url, msg, 2);
                    menuItems.add(new ActionSheetItem(R.drawable.ic_download, "Download", false, taskSwitch));
                }
                // Save as sticker needs the media type to be exactly "image"; "photo" does not
                // qualify here.
                if (Intrinsics.areEqual(msg.mediaType, "image") && msg.hasMedia()) {
                    ChatMenuAction chatMenuAction7 = new ChatMenuAction(chatThreadActivity2, msg, 7);
                    menuItems.add(new ActionSheetItem(R.drawable.ic_sticker, "Save as sticker", false, chatMenuAction7));
                }
                // Share is offered when there is anything to share: media, or a non-blank body.
                if (msg.hasMedia() || !Strings.isBlank(body)) {
                    ChatMenuAction chatMenuAction8 = new ChatMenuAction(chatThreadActivity2, msg, 8);
                    menuItems.add(new ActionSheetItem(R.drawable.ic_share, "Share", false, chatMenuAction8));
                }
                // Delete is always added last and is the only item in this sheet built with true
                // as the third argument. DeleteCallback receives notFromPeer.
                DeleteCallback deleteCallback = new DeleteCallback(chatThreadActivity2, msg, notFromPeer, 0);
                menuItems.add(new ActionSheetItem(R.drawable.ic_pe_trash, "Delete", true, deleteCallback));
                BottomSheets.show(chatThreadActivity2, menuItems, null);
                return kotlinUnit;
            case 2:
                ChatMessage msg2 = (ChatMessage) arg;
                msg2.getClass();
                ChatThreadActivity chatThreadActivity3 = (ChatThreadActivity) target;
                SimpleDateFormat dateFormat2 = ChatThreadActivity.DATE_FORMAT;
                chatThreadActivity3.getClass();
                String mediaType = msg2.mediaType;
                // A "call" message has nothing to open, so the case returns without doing
                // anything.
                if (!Intrinsics.areEqual(mediaType, "call")) {
                    String mediaUrl = msg2.mediaUrl;
                    // A null or blank URL shows a toast instead of opening anything, whatever the
                    // media type.
                    if (mediaUrl == null || Strings.isBlank(mediaUrl)) {
                        BiometricLoginHelper.showToast(chatThreadActivity3, "That file is no longer available.");
                    } else if (mediaType != null) {
                        int typeHash = mediaType.hashCode();
                        if (typeHash != 100313435) {
                            if (typeHash != 112202875) {
                                // The hash check is always paired with an equals check, so only
                                // the exact string "document" enters this branch; the same holds
                                // for "video" and "image" below.
                                if (typeHash == 861720859 && mediaType.equals("document")) {
                                    String mediaName = msg2.mediaName;
                                    if (mediaName != null) {
                                        // A blank name is treated like a missing one and keeps the
                                        // "document" fallback.
                                        String nonBlankName = Strings.isBlank(mediaName) ? null : mediaName;
                                        if (nonBlankName != null) {
                                            documentName = nonBlankName;
                                        }
                                    }
                                    // The extension is taken after the last dot and lowercased
                                    // with Locale.US, so the result does not depend on the device
                                    // locale. For example, "Q3.Report.PDF" gives "pdf"; "notes"
                                    // has no dot and gives "".
                                    String extension = Strings.substringAfterLast(documentName, '.', "").toLowerCase(Locale.US);
                                    extension.getClass();
                                    // Only PDFs open in the in-app document viewer, which receives
                                    // the URL and the display name.
                                    if (extension.equals("pdf")) {
                                        Intent intent = new Intent(chatThreadActivity3, (Class<?>) ChatDocumentViewerActivity.class);
                                        Intent intentPutExtra = intent.putExtra("url", mediaUrl);
                                        Intent intentPutExtra2 = intentPutExtra.putExtra("name", documentName);
                                        intentPutExtra2.getClass();
                                        chatThreadActivity3.startActivity(intentPutExtra2);
                                    } else {
                                        // Any other extension gets a two-item sheet: Open, through
                                        // TaskRunner mode 5, and Save, through TaskSwitch mode 1
                                        // with the resolved name.
                                        ActionSheetItem[] actionSheetItemArr2 = new ActionSheetItem[2];
                                        TaskRunner taskRunner = new TaskRunner(5, chatThreadActivity3, mediaUrl);
                                        actionSheetItemArr2[0] = new ActionSheetItem(R.drawable.ic_pe_document, "Open", false, taskRunner);
                                        TaskSwitch taskSwitch2 = new TaskSwitch(chatThreadActivity3, mediaUrl, documentName, 1);
                                        actionSheetItemArr2[1] = new ActionSheetItem(R.drawable.ic_download, "Save", false, taskSwitch2);
                                        BottomSheets.show(chatThreadActivity3, ListUtils.listOf(actionSheetItemArr2), null);
                                    }
                                }
                            } else if (mediaType.equals("video")) {
                                // Video notes play in VideoNoteActivity under the "playUrl" extra;
                                // ordinary videos use ChatVideoPlayerActivity with "video_url".
                                if (msg2.videoNote) {
                                    Intent intent2 = new Intent(chatThreadActivity3, (Class<?>) VideoNoteActivity.class);
                                    Intent intentPutExtra3 = intent2.putExtra("playUrl", mediaUrl);
                                    intentPutExtra3.getClass();
                                    chatThreadActivity3.startActivity(intentPutExtra3);
                                } else {
                                    Intent intent3 = new Intent(chatThreadActivity3, (Class<?>) ChatVideoPlayerActivity.class);
                                    Intent intentPutExtra4 = intent3.putExtra("video_url", mediaUrl);
                                    intentPutExtra4.getClass();
                                    chatThreadActivity3.startActivity(intentPutExtra4);
                                }
                            }
                        } else if (mediaType.equals("image")) {
                            // The adapter is set up later than construction; reaching here before
                            // it exists throws an uninitialized-property exception.
                            MessageAdapter messageAdapter = chatThreadActivity3.adapter;
                            if (messageAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                            // The gallery is built from source followed by messages, in that
                            // order.
                            ArrayList messages = ListUtils.plus(messageAdapter.source, messageAdapter.messages);
                            ArrayList imageMessages = new ArrayList();
                            for (Object item : messages) {
                                ChatMessage chatMessage = (ChatMessage) item;
                                // Both "image" and "photo" messages join the gallery, but video
                                // notes are excluded even when typed as images.
                                if ((Intrinsics.areEqual(chatMessage.mediaType, "image") || Intrinsics.areEqual(chatMessage.mediaType, "photo")) && !chatMessage.videoNote) {
                                    imageMessages.add(item);
                                }
                            }
                            ArrayList galleryUrls = new ArrayList();
                            Iterator it = imageMessages.iterator();
                            while (it.hasNext()) {
                                String imageUrl = ((ChatMessage) it.next()).mediaUrl;
                                // Messages with blank or null URLs are skipped. The gallery can
                                // therefore be shorter than the filtered message list, and the
                                // viewer gets the tapped URL separately rather than an index.
                                if (imageUrl == null || Strings.isBlank(imageUrl)) {
                                    imageUrl = null;
                                }
                                if (imageUrl != null) {
                                    galleryUrls.add(imageUrl);
                                }
                            }
                            Intent intent4 = new Intent(chatThreadActivity3, (Class<?>) ChatImageViewerActivity.class);
                            Intent intentPutExtra5 = intent4.putExtra("image_url", mediaUrl);
                            intentPutExtra5.getClass();
                            // The gallery is handed over in a new ArrayList.
                            Intent intentPutStringArrayListExtra = intentPutExtra5.putStringArrayListExtra("gallery", new ArrayList<>(galleryUrls));
                            intentPutStringArrayListExtra.getClass();
                            chatThreadActivity3.startActivity(intentPutStringArrayListExtra);
                        }
                    }
                }
                return kotlinUnit;
            case 3:
                // The argument is a message id; case 3 scrolls the list to that message.
                long messageId = ((Number) arg).longValue();
                ChatThreadActivity chatThreadActivity4 = (ChatThreadActivity) target;
                MessageAdapter messageAdapter2 = chatThreadActivity4.adapter;
                if (messageAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                ArrayList listItems = messageAdapter2.items;
                // The position is counted over all list items, including rows that are not
                // messages, so i matches the item position in items and not a message count.
                Iterator it2 = listItems.iterator();
                while (true) {
                    if (it2.hasNext()) {
                        ListItem listItem = (ListItem) it2.next();
                        if (listItem instanceof MessageListItem && ((MessageListItem) listItem).message.id == messageId) {
                            found = true;
                            break;
                        }
                    } else {
                        found = false;
                        break;
                    }
                    i++;
                }
                // No match leaves i pointing past the end, so it is reset to -1.
                if (!found) {
                    i = -1;
                }
                // An id that is not in the list does nothing; no scroll and no listener.
                if (i >= 0) {
                    ChatScreenViews chatScreenViews = chatThreadActivity4.binding;
                    if (chatScreenViews == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView recyclerView = chatScreenViews.suggestionList;
                    // The listener is added before scrollToPosition, so it is already attached
                    // when the jump to position i happens.
                    recyclerView.addOnScrollListener(new PositionHighlighter(i));
                    recyclerView.scrollToPosition(i);
                }
                return kotlinUnit;
            case 4:
                int selectedCount = ((Number) arg).intValue();
                ChatThreadActivity chatThreadActivity5 = (ChatThreadActivity) target;
                ChatScreenViews chatScreenViews2 = chatThreadActivity5.binding;
                if (chatScreenViews2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The count is shown as text, for example 0 gives "0 selected" and 3 gives "3
                // selected".
                chatScreenViews2.label.setText(selectedCount == 1 ? "1 selected" : StringHelpers.concatIntString(selectedCount, " selected"));
                ChatScreenViews chatScreenViews3 = chatThreadActivity5.binding;
                if (chatScreenViews3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // With nothing selected, the menu button is disabled and dimmed to 0.4 alpha.
                chatScreenViews3.menuButton.setEnabled(selectedCount > 0);
                ChatScreenViews chatScreenViews4 = chatThreadActivity5.binding;
                if (chatScreenViews4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                chatScreenViews4.menuButton.setAlpha(selectedCount > 0 ? 1.0f : 0.4f);
                MessageAdapter messageAdapter3 = chatThreadActivity5.adapter;
                if (messageAdapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // Select-all works on at most 30 messages. For example, with 50 visible messages
                // selectableCount is 30, so 30 selections count as all selected.
                int selectableCount = Math.min(messageAdapter3.getVisibleMessages().size(), 30);
                // An empty list never counts as all selected, even when selectedCount is 0. For
                // example, 0 visible and 0 selected gives false and the label "Select all".
                boolean allSelected = selectableCount > 0 && selectedCount >= selectableCount;
                ChatScreenViews chatScreenViews5 = chatThreadActivity5.binding;
                if (chatScreenViews5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                chatScreenViews5.hint.setText(allSelected ? "Clear" : "Select all");
                ChatScreenViews chatScreenViews6 = chatThreadActivity5.binding;
                if (chatScreenViews6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The select-all hint is disabled and dimmed when there are no visible messages.
                chatScreenViews6.hint.setEnabled(selectableCount > 0);
                ChatScreenViews chatScreenViews7 = chatThreadActivity5.binding;
                if (chatScreenViews7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                chatScreenViews7.hint.setAlpha(selectableCount > 0 ? 1.0f : 0.4f);
                ChatScreenViews chatScreenViews8 = chatThreadActivity5.binding;
                if (chatScreenViews8 != null) {
                    // A new listener is set on every call, so it always carries the current
                    // allSelected value and decides between clearing and selecting all.
                    chatScreenViews8.hint.setOnClickListener(new SelectAllClickListener(allSelected, chatThreadActivity5));
                    return kotlinUnit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 5:
                LiveComment comment = (LiveComment) arg;
                comment.getClass();
                GoLiveActivity goLiveActivity = (GoLiveActivity) target;
                LiveMetadata liveMetadata = goLiveActivity.liveInfo;
                // No comment menu is shown until the live metadata has loaded.
                if (liveMetadata == null) {
                    return kotlinUnit;
                }
                long liveId = liveMetadata.id;
                LiveComment liveComment = goLiveActivity.pinnedComment;
                // The menu gets the pinned comment's id, or null when nothing is pinned, together
                // with the chat client and a LiveEventHandler built with mode 10.
                LiveChatViewsKt.showCommentMenu(goLiveActivity, liveId, comment, liveMetadata, liveComment != null ? Long.valueOf(liveComment.id) : null, goLiveActivity.chatClient, new LiveEventHandler(goLiveActivity, 10));
                return kotlinUnit;
            case 6:
                List events = (List) arg;
                events.getClass();
                LiveEventHandler liveEventHandler = (LiveEventHandler) target;
                liveEventHandler.getClass();
                // Events are handled in list order. Item events are handled at once on this
                // thread, and update events start a coroutine. Other event types are ignored.
                Iterator it3 = events.iterator();
                while (it3.hasNext()) {
                    LiveEvent liveEvent = (LiveEvent) it3.next();
                    if (liveEvent instanceof LiveEventItem) {
                        // An item event's payload goes straight back into the same handler's
                        // invoke.
                        liveEventHandler.invoke(((LiveEventItem) liveEvent).payload);
                    } else if (liveEvent instanceof LiveEventUpdate) {
                        CoroutineScope scope = liveEventHandler.scope;
                        // Each update gets its own coroutine in the handler's scope, requested
                        // with CoroutineStart.UNDISPATCHED, which in kotlinx.coroutines runs the
                        // task on the caller until its first suspension.
                        AsyncRunner2.launch(scope, null, CoroutineStart.UNDISPATCHED, new CoroutineTask((LiveEventUpdate) liveEvent, null, 12), 1);
                    }
                }
                return kotlinUnit;
            // Passes the Throwable straight to the receiver's handleError.
            case 7:
                ((ErrorHandler) target).handleError((Throwable) arg);
                return kotlinUnit;
            case 8:
                LiveComment comment2 = (LiveComment) arg;
                comment2.getClass();
                LiveViewerActivity liveViewerActivity = (LiveViewerActivity) target;
                long liveId2 = liveViewerActivity.liveId;
                LiveMetadata liveMetadata2 = liveViewerActivity.liveInfo;
                LiveComment liveComment2 = liveViewerActivity.pinnedMessage;
                // Unlike case 5, this passes liveInfo as it stands without a null check and uses
                // the activity's liveId field for the id.
                LiveChatViewsKt.showCommentMenu(liveViewerActivity, liveId2, comment2, liveMetadata2, liveComment2 != null ? Long.valueOf(liveComment2.id) : null, liveViewerActivity.liveClient, new LiveViewerCallback(liveViewerActivity, 0));
                return kotlinUnit;
            case 9:
                // Headers move to the front, everything before the last divider is dropped,
                // then items superseded by a later item are pruned.
                List items = (List) arg;
                items.getClass();
                target.getClass();
                // Headers are collected in their original order before removal.
                ArrayList headers = new ArrayList();
                for (Object element : items) {
                    if (((ThreadItem) element) instanceof HeaderItem) {
                        headers.add(element);
                    }
                }
                items.removeAll(headers);
                // Inserting the reversed headers at index 0 one by one keeps their order. For
                // example, headers H1 and H2 give H2 inserted first and then H1 in front of it, so
                // the list starts H1, H2.
                Iterable reversedHeaders = ListUtils.reversed(headers);
                Iterator it4 = reversedHeaders.iterator();
                while (it4.hasNext()) {
                    items.add(0, (ThreadItem) it4.next());
                }
                // The search runs backwards from the end, so the first divider it meets is the
                // last one in the list.
                ListIterator listIterator = items.listIterator(items.size());
                while (true) {
                    if (listIterator.hasPrevious()) {
                        if (((ThreadItem) listIterator.previous()) instanceof DividerItem) {
                            // After previous(), nextIndex() is the index of the element just
                            // returned, which is the divider's position.
                            i = listIterator.nextIndex();
                            break;
                        }
                    } else {
                        i = -1;
                        break;
                    }
                }
                // Nothing is dropped when there is no divider (-1) or when it is already first
                // (0).
                if (i > 0) {
                    Object dividerObject = items.get(i);
                    dividerObject.getClass();
                    DividerItem dividerItem = (DividerItem) dividerObject;
                    // The front element is removed i times, so everything before the divider goes,
                    // including any headers just moved there. For example, with the divider at 3,
                    // items 0, 1 and 2 are removed and the divider becomes item 0.
                    for (int i2 = 0; i2 < i; i2++) {
                        ThreadItem threadItem = (ThreadItem) items.remove(0);
                        // A dropped keyed item contributes its result, and a dropped divider
                        // contributes its completion. Other types contribute nothing.
                        CompletionSource completion = threadItem instanceof KeyedItem ? ((KeyedItem) threadItem).result : threadItem instanceof DividerItem ? ((DividerItem) threadItem).completion : null;
                        if (completion != null) {
                            // Each dropped completion is chained to the surviving divider's
                            // completion through a CompletionRelay.
                            dividerItem.completion.onComplete(new CompletionRelay(dividerItem.completion, completion));
                        }
                        // A dropped group's request is completed with null.
                        if (threadItem instanceof GroupItem) {
                            ((GroupItem) threadItem).request.complete(null);
                        }
                    }
                }
                // Pruned indices are gathered first and removed afterwards, so the get(j) scans
                // below see a list that is not changing.
                Set linkedHashSet = new LinkedHashSet<>();
                Iterator it5 = items.iterator();
                int i3 = 0;
                while (it5.hasNext()) {
                    // i3 is the current item's index and i4 the next; only items after the current
                    // one can prune it.
                    int i4 = i3 + 1;
                    ThreadItem threadItem2 = (ThreadItem) it5.next();
                    Integer prunedBy = null;
                    if (threadItem2 instanceof GroupItem) {
                        GroupItem groupItem = (GroupItem) threadItem2;
                        String stableId = groupItem.request.key;
                        Collection members = (Collection) groupItem.extraKeys;
                        // A group's key set is a KeyWrapper of its request key together with
                        // extraKeys.
                        Set keys = ListUtils.toSet(ListUtils.prepend(new KeyWrapper(stableId), members));
                        int count = items.size();
                        for (int j = i4; j < count; j++) {
                            ThreadItem later = (ThreadItem) items.get(j);
                            boolean conflicts;
                            if (later instanceof KeyedItem) {
                                conflicts = keys.contains(new KeyWrapper(((KeyedItem) later).key));
                            } else if (later instanceof GroupItem) {
                                GroupItem laterGroup = (GroupItem) later;
                                String laterId = laterGroup.request.key;
                                Collection laterMembers = (Collection) laterGroup.extraKeys;
                                Set laterKeys = ListUtils.toSet(ListUtils.prepend(new KeyWrapper(laterId), laterMembers));
                                // A later group prunes this one when the request keys are equal or
                                // when its key set is not equal to this group's set. A later keyed
                                // item prunes it when its wrapped key is in the set.
                                conflicts = Intrinsics.areEqual(stableId, laterId) || !keys.equals(laterKeys);
                            } else {
                                conflicts = false;
                            }
                            if (conflicts) {
                                prunedBy = j;
                                break;
                            }
                        }
                    } else if (threadItem2 instanceof KeyedItem) {
                        int count2 = items.size();
                        for (int j = i4; j < count2; j++) {
                            ThreadItem later = (ThreadItem) items.get(j);
                            // A keyed item is pruned by the first later keyed item with an equal
                            // key; headers and dividers never prune it.
                            if (later instanceof KeyedItem && Intrinsics.areEqual(((KeyedItem) later).key, ((KeyedItem) threadItem2).key)) {
                                prunedBy = j;
                                break;
                            }
                        }
                    }
                    if (prunedBy != null) {
                        ThreadItem pruner = (ThreadItem) items.get(prunedBy);
                        // Each prune is logged under the tag "CXCP", naming both items.
                        Log.d("CXCP", threadItem2 + " is pruned by " + pruner);
                        linkedHashSet.add(i3);
                        // When both are keyed items, the pruned item's result is relayed into the
                        // pruner's result list, so anyone waiting on the old one is tied to the
                        // newer one.
                        if (threadItem2 instanceof KeyedItem && pruner instanceof KeyedItem) {
                            EventList eventList = ((KeyedItem) pruner).result;
                            KeyedItem keyedItem = (KeyedItem) threadItem2;
                            eventList.onComplete(new CompletionRelay(eventList, keyedItem.result));
                        }
                    }
                    i3 = i4;
                }
                ArrayList removed = new ArrayList();
                Iterable sortedIndices = ListUtils.sorted(linkedHashSet);
                Iterator it8 = sortedIndices.iterator();
                while (it8.hasNext()) {
                    int index = ((Number) it8.next()).intValue();
                    // Indices are sorted ascending, and each earlier removal shifts later items
                    // down by one, so the count removed so far is subtracted. For example, pruning
                    // 1 and 4 removes index 1, then index 4 - 1 = 3, which is the original item 4.
                    removed.add(items.remove(index - removed.size()));
                }
                int size3 = removed.size();
                // Removed groups have their requests completed with null, just like groups dropped
                // before the divider.
                for (i = 0; i < size3; i++) {
                    ThreadItem threadItem6 = (ThreadItem) removed.get(i);
                    if (threadItem6 instanceof GroupItem) {
                        ((GroupItem) threadItem6).request.complete(null);
                    }
                }
                return kotlinUnit;
            case 10:
                MessageItem message = (MessageItem) arg;
                message.getClass();
                RoomThreadActivity roomThreadActivity = (RoomThreadActivity) target;
                SimpleDateFormat dateFormat3 = RoomThreadActivity.DATE_FORMAT;
                roomThreadActivity.getClass();
                String roomMediaUrl = message.mediaUrl;
                // As in case 2, a null or blank URL only shows a toast.
                if (roomMediaUrl == null || Strings.isBlank(roomMediaUrl)) {
                    BiometricLoginHelper.showToast(roomThreadActivity, "That file is no longer available.");
                } else {
                    String roomMediaType = message.mediaType;
                    if (roomMediaType != null) {
                        int roomTypeHash = roomMediaType.hashCode();
                        if (roomTypeHash != 100313435) {
                            if (roomTypeHash != 112202875) {
                                // Same document handling as case 2: name fallback, extension
                                // check, viewer for "pdf", otherwise an Open (SpeakAction mode 2)
                                // and Save (TaskSwitch mode 8) sheet.
                                if (roomTypeHash == 861720859 && roomMediaType.equals("document")) {
                                    String roomMediaName = message.mediaName;
                                    if (roomMediaName != null) {
                                        String nonBlankRoomName = Strings.isBlank(roomMediaName) ? null : roomMediaName;
                                        if (nonBlankRoomName != null) {
                                            documentName = nonBlankRoomName;
                                        }
                                    }
                                    String roomExtension = Strings.substringAfterLast(documentName, '.', "").toLowerCase(Locale.US);
                                    roomExtension.getClass();
                                    if (roomExtension.equals("pdf")) {
                                        Intent intent5 = new Intent(roomThreadActivity, (Class<?>) ChatDocumentViewerActivity.class);
                                        Intent intentPutExtra6 = intent5.putExtra("url", roomMediaUrl);
                                        Intent intentPutExtra7 = intentPutExtra6.putExtra("name", documentName);
                                        intentPutExtra7.getClass();
                                        roomThreadActivity.startActivity(intentPutExtra7);
                                    } else {
                                        ActionSheetItem[] actionSheetItemArr3 = new ActionSheetItem[2];
                                        SpeakAction speakAction = new SpeakAction(2, roomThreadActivity, roomMediaUrl);
                                        actionSheetItemArr3[0] = new ActionSheetItem(R.drawable.ic_pe_document, "Open", false, speakAction);
                                        TaskSwitch taskSwitch3 = new TaskSwitch(roomThreadActivity, roomMediaUrl, documentName, 8);
                                        actionSheetItemArr3[1] = new ActionSheetItem(R.drawable.ic_download, "Save", false, taskSwitch3);
                                        BottomSheets.show(roomThreadActivity, ListUtils.listOf(actionSheetItemArr3), null);
                                    }
                                }
                            } else if (roomMediaType.equals("video")) {
                                // Rooms make no video-note distinction; every video opens in
                                // ChatVideoPlayerActivity.
                                Intent intent6 = new Intent(roomThreadActivity, (Class<?>) ChatVideoPlayerActivity.class);
                                Intent intentPutExtra8 = intent6.putExtra("video_url", roomMediaUrl);
                                intentPutExtra8.getClass();
                                roomThreadActivity.startActivity(intentPutExtra8);
                            }
                        } else if (roomMediaType.equals("image")) {
                            MessageListAdapter messageListAdapter = roomThreadActivity.adapter;
                            if (messageListAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                            // The room gallery uses only confirmedMessages, and unlike case 2 it
                            // does not exclude video notes.
                            ArrayList confirmed = messageListAdapter.confirmedMessages;
                            ArrayList roomImages = new ArrayList();
                            for (Object roomElement : confirmed) {
                                MessageItem messageItem2 = (MessageItem) roomElement;
                                if (Intrinsics.areEqual(messageItem2.mediaType, "image") || Intrinsics.areEqual(messageItem2.mediaType, "photo")) {
                                    roomImages.add(roomElement);
                                }
                            }
                            ArrayList roomGallery = new ArrayList();
                            Iterator it9 = roomImages.iterator();
                            while (it9.hasNext()) {
                                String roomImageUrl = ((MessageItem) it9.next()).mediaUrl;
                                // Null or blank image URLs are left out of the gallery.
                                if (roomImageUrl == null || Strings.isBlank(roomImageUrl)) {
                                    roomImageUrl = null;
                                }
                                if (roomImageUrl != null) {
                                    roomGallery.add(roomImageUrl);
                                }
                            }
                            Intent intent7 = new Intent(roomThreadActivity, (Class<?>) ChatImageViewerActivity.class);
                            Intent intentPutExtra9 = intent7.putExtra("image_url", roomMediaUrl);
                            intentPutExtra9.getClass();
                            Intent intentPutStringArrayListExtra2 = intentPutExtra9.putStringArrayListExtra("gallery", new ArrayList<>(roomGallery));
                            intentPutStringArrayListExtra2.getClass();
                            roomThreadActivity.startActivity(intentPutStringArrayListExtra2);
                        }
                    }
                }
                return kotlinUnit;
            case 11:
                MessageItem message2 = (MessageItem) arg;
                message2.getClass();
                RoomThreadActivity roomThreadActivity2 = (RoomThreadActivity) target;
                SimpleDateFormat dateFormat4 = RoomThreadActivity.DATE_FORMAT;
                roomThreadActivity2.getClass();
                long senderId = message2.senderId;
                // The user id is cached in UserIdCache after the first lookup, so later menus skip
                // SharedPreferences.
                Number cachedId = UserIdCache.userId;
                long myUserId;
                if (cachedId != null) {
                    myUserId = cachedId.longValue();
                } else {
                    // On a cache miss, the id is read from the "room_self_prefs" file under
                    // "my_user_id", with 0 when absent, and stored in the cache.
                    myUserId = roomThreadActivity2.getApplicationContext().getSharedPreferences("room_self_prefs", 0).getLong("my_user_id", 0L);
                    UserIdCache.userId = myUserId;
                }
                boolean isMine = senderId == myUserId;
                // Only the roles "owner" and "admin" count as moderators.
                boolean isModerator = Intrinsics.areEqual(roomThreadActivity2.myRole, "owner") || Intrinsics.areEqual(roomThreadActivity2.myRole, "admin");
                ArrayList roomMenuItems = new ArrayList();
                roomMenuItems.add(new ActionSheetItem(R.drawable.ic_reply, "Reply", false, new RoomReplyAction(roomThreadActivity2, message2, 0)));
                roomMenuItems.add(new ActionSheetItem(R.drawable.ic_react, "React", false, new RoomReplyAction(roomThreadActivity2, message2, 1)));
                // Copy needs a body of length greater than 0; unlike case 1, a body of spaces
                // still gets Copy.
                if (message2.body.length() > 0) {
                    roomMenuItems.add(new ActionSheetItem(R.drawable.ic_copy, "Copy", false, new RoomReplyAction(roomThreadActivity2, message2, 2)));
                }
                // Report is offered only on other people's messages.
                if (!isMine) {
                    roomMenuItems.add(new ActionSheetItem(R.drawable.ic_flag, "Report", false, new RoomReplyAction(roomThreadActivity2, message2, 3)));
                }
                // Delete for me is always offered.
                roomMenuItems.add(new ActionSheetItem(R.drawable.ic_eye_off, "Delete for me", false, new RoomReplyAction(roomThreadActivity2, message2, 4)));
                // Delete for everyone needs the sender to be the current user or the current user
                // to be a moderator; it is the only item built with true as the third argument.
                if (isMine || isModerator) {
                    roomMenuItems.add(new ActionSheetItem(R.drawable.ic_trash, "Delete for everyone", true, new RoomReplyAction(roomThreadActivity2, message2, 5)));
                }
                BottomSheets.show(roomThreadActivity2, roomMenuItems, null);
                return kotlinUnit;
            case 12:
                JSONObject json = (JSONObject) arg;
                json.getClass();
                ReviewParser reviewParser = (ReviewParser) target;
                reviewParser.getClass();
                // A missing rating gives 0. The string fields are read through JsonStrings.
                int rating = json.optInt("rating", 0);
                String reviewComment = JsonStrings.optStringOrNull("comment", json);
                String reviewer = JsonStrings.optStringOrNull("reviewer", json);
                // The listing title is read the same way as the comment and reviewer.
                return new SellaReview(rating, reviewComment, reviewer, JsonStrings.optStringOrNull("listingTitle", json));
            case 13:
                JSONObject json2 = (JSONObject) arg;
                json2.getClass();
                ListingParser listingParser = (ListingParser) target;
                listingParser.getClass();
                // The shared listing fields come from ImageLoaders.parseListing; the fields
                // specific to this screen are read below.
                SellaListing listing = ImageLoaders.parseListing(json2);
                // With org.json, optString gives "" for a missing key, so status is never null.
                String status = json2.optString("status");
                status.getClass();
                // Missing flags default to false, and a missing view count defaults to 0.
                boolean featured = json2.optBoolean("featured", false);
                boolean sponsored = json2.optBoolean("sponsored", false);
                int views = json2.optInt("views", 0);
                return new MyListing(listing, status, featured, sponsored, views);
            case 14:
                JSONObject json3 = (JSONObject) arg;
                json3.getClass();
                PlanParser planParser = (PlanParser) target;
                planParser.getClass();
                String planKey = json3.optString("key");
                // The label is read through DrawableFactory.checkedOptString, which receives the
                // plan key that was already read.
                String planLabel = DrawableFactory.checkedOptString(planKey, "label", json3);
                int price = json3.optInt("price", 0);
                int days = json3.optInt("days", 0);
                String what = json3.optString("what");
                what.getClass();
                // The constructor takes price and days first, ahead of the strings, in a different
                // order from the reads above.
                return new PlanOption(price, days, planKey, planLabel, what);
            case 15:
                Function2 likedCallback = (Function2) arg;
                likedCallback.getClass();
                ((ApiClient2) target).getClass();
                // The request is queued on the shared static executor, with the callback passed
                // in; this case returns before the request finishes.
                ApiClient2.requestExecutor.execute(new ApiRequest("/api/sella/liked", likedCallback));
                return kotlinUnit;
            case 16:
                Function2 savedCallback = (Function2) arg;
                savedCallback.getClass();
                ((ApiClient2) target).getClass();
                // Same as case 15, but for the saved list endpoint.
                ApiClient2.requestExecutor.execute(new ApiRequest("/api/sella/saved", savedCallback));
                return kotlinUnit;
            case 17:
                JSONObject json4 = (JSONObject) arg;
                json4.getClass();
                ChecklistParser checklistParser = (ChecklistParser) target;
                checklistParser.getClass();
                String requirementKey = json4.optString("key");
                // The label is read the same way as the plan label in case 14.
                String requirementLabel = DrawableFactory.checkedOptString(requirementKey, "label", json4);
                String hint = JsonStrings.optStringOrNull("hint", json4);
                // A missing done flag counts as not done.
                boolean done = json4.optBoolean("done", false);
                return new SellaRequirement(requirementKey, requirementLabel, hint, done);
            case 18:
                String selector = (String) arg;
                selector.getClass();
                // Cases 18 to 22 run the same code: a non-null selector looked up on the
                // ProxyRegistry receiver, with the lookup result returned.
                return ((ProxyRegistry) target).lookup(selector);
            case 19:
                String selector2 = (String) arg;
                selector2.getClass();
                return ((ProxyRegistry) target).lookup(selector2);
            case 20:
                String selector3 = (String) arg;
                selector3.getClass();
                return ((ProxyRegistry) target).lookup(selector3);
            case 21:
                String selector4 = (String) arg;
                selector4.getClass();
                return ((ProxyRegistry) target).lookup(selector4);
            case 22:
                String selector5 = (String) arg;
                selector5.getClass();
                return ((ProxyRegistry) target).lookup(selector5);
            // Any caseId outside 0 to 22 ends up here and needs a ComposerHost receiver and a
            // TvComment argument.
            default:
                // Opens the receiver's comment actions for the given TvComment.
                TvComment comment3 = (TvComment) arg;
                comment3.getClass();
                ((ComposerHost) target).showCommentActions(comment3);
                return kotlinUnit;
        }
    }
}
