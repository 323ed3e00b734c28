/*
 * Single callback type that ChatInboxFragment hands to its lists, click handlers and network
 * helpers, with the mode chosen at construction deciding which event invoke handles and what type
 * obj must be. Async result modes mostly check fragment.binding first and drop the result when the
 * view is gone, then update adapters, overlay, spinners and toasts. Several modes start a request
 * and pass a new RequestCallback with another mode as its continuation: 2 leads to 11, 4 to 13, 5
 * to 12 and 6 to 14. Modes 1, 4, 9, 26 and 27 share the fragment's loading flags, so their order
 * of arrival matters. Every branch returns KotlinUnit.INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.MainActivity;
import com.dranotix.dranotix.auth.TvHandleStartActivity;
import com.dranotix.dranotix.chat.ChatThreadActivity;
import com.dranotix.dranotix.chat.RoomThreadActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public final class RequestCallback implements ResultCallback9 {
    // Selects which of the inbox callbacks below this instance handles.
    public final int mode;
    /**
     * Owning fragment; its bindings, adapters and loading flags are read and written directly by
     * every mode.
     */
    public final ChatInboxFragment fragment;

    public RequestCallback(ChatInboxFragment chatInboxFragment, int mode) {
        this.mode = mode;
        this.fragment = chatInboxFragment;
    }

    /**
     * obj is cast to the type the mode expects, so passing another type raises ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        KotlinUnit kotlinUnit;
        ChromeController chromeController;
        ConversationAdapter conversationAdapter;
        MultiTypeListAdapter multiTypeListAdapter;
        ChatListAdapter chatListAdapter;
        switch (this.mode) {
            case 0:
                FeedPage feedPage = (FeedPage) obj;
                kotlinUnit = KotlinUnit.INSTANCE;
                // Profile header update; skipped when the view is gone or the page is null.
                if (!(this.fragment.binding == null || feedPage == null)) {
                    // True only when viewerHasHandle is exactly TRUE; null and false both give
                    // false. Mode 24 reads this flag to route the "updates" tab.
                    this.fragment.loadingCalls = Intrinsics.areEqual(feedPage.viewerHasHandle, Boolean.valueOf(true));
                    chromeController = this.fragment.chromeController;
                    // A chrome controller that was never set raises an uninitialized-property
                    // exception rather than being skipped.
                    if (chromeController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("chrome");
                    }
                    chromeController.setSignedIn(Intrinsics.areEqual(feedPage.viewerHasHandle, Boolean.valueOf(true)));
                    chromeController = this.fragment.chromeController;
                    if (chromeController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("chrome");
                    }
                    chromeController.setProfile(feedPage.viewerAvatarUrl, feedPage.viewerPhotoPos);
                    ProfileViews toolbarBinding = this.fragment.binding;
                    toolbarBinding.toolbarBinding.navView.setLoggedIn(Intrinsics.areEqual(feedPage.viewerHasHandle, Boolean.valueOf(true)));
                }
                return kotlinUnit;
            case 1:
                List list = (List) obj;
                // Early room list, applied only while the full rooms request is pending; once mode
                // 4 clears roomsLoading, a late arrival here is ignored.
                if (this.fragment.binding == null || !this.fragment.roomsLoading) {
                    return KotlinUnit.INSTANCE;
                }
                // An empty list or a non-rooms inbox mode leaves the adapter and overlay
                // untouched.
                if (!list.isEmpty() && Intrinsics.areEqual(this.fragment.inboxMode, "rooms")) {
                    conversationAdapter = this.fragment.roomsAdapter;
                    if (conversationAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("roomsAdapter");
                    }
                    // No invites are known yet at this stage, so the invite part is set empty.
                    conversationAdapter.setRoomsAndInvites(EmptyList.INSTANCE, list);
                    ProfileViews profileViews = this.fragment.binding;
                    profileViews.overlayLayout.setVisibility(View.GONE);
                }
                return KotlinUnit.INSTANCE;
            case 2:
                // Suggestion tap: fetch by handle, and mode 11 either opens the chat thread or
                // shows an error.
                ChatApi.fetchAndNotify(((HandleSuggestion) obj).handle, new RequestCallback(this.fragment, 11));
                return KotlinUnit.INSTANCE;
            case 3:
                Context roomContext = this.fragment.requireContext();
                Intent roomIntent = new Intent(roomContext, RoomThreadActivity.class);
                // Opens the room thread, passing the tapped room's id as "room_id".
                roomIntent.putExtra("room_id", ((RoomRow) obj).id);
                this.fragment.startActivity(roomIntent);
                return KotlinUnit.INSTANCE;
            case 4:
                RoomsResult roomsLoaded = (RoomsResult) obj;
                List rooms = roomsLoaded.rooms;
                // Cleared before the binding check, so mode 1 stops applying even if the view has
                // been destroyed.
                this.fragment.roomsLoading = false;
                ProfileViews profileViews2 = this.fragment.binding;
                if (profileViews2 != null) {
                    // The spinner stops on both success and failure.
                    profileViews2.refreshLayout.setRefreshing(false);
                    if (!roomsLoaded.success) {
                        Context requireContext = this.fragment.requireContext();
                        Object roomsError = roomsLoaded.error;
                        // Falls back to a fixed message when the result carries no error text.
                        if (roomsError == null) {
                            roomsError = "Couldn't load rooms — check your connection.";
                        }
                        Toast.makeText(requireContext, (CharSequence) roomsError, Toast.LENGTH_SHORT).show();
                    } else {
                        conversationAdapter = this.fragment.roomsAdapter;
                        if (conversationAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("roomsAdapter");
                        }
                        conversationAdapter.setRoomsAndInvites(roomsLoaded.invites, rooms);
                        ProfileViews profileViews3 = this.fragment.binding;
                        View overlayLayout = profileViews3.overlayLayout;
                        conversationAdapter = this.fragment.roomsAdapter;
                        if (conversationAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("roomsAdapter");
                        }
                        // The empty overlay is counted over
                        // the adapter's items, which include invites, not just rooms.
                        overlayLayout.setVisibility(conversationAdapter.items.isEmpty() ? View.VISIBLE : View.GONE);
                        ProfileViews profileViews4 = this.fragment.binding;
                        // Rooms layout shows the action row and hides the subtitle, the reverse of
                        // what mode 9 does for calls.
                        profileViews4.actionRow.setVisibility(View.VISIBLE);
                        ProfileViews profileViews5 = this.fragment.binding;
                        profileViews5.subtitleText.setVisibility(View.GONE);
                        ExecutorService executor = ChatCache.executor;
                        Context applicationContext = this.fragment.requireContext().getApplicationContext();
                        // Hands the loaded rooms to a CallActionTask on the shared ChatCache
                        // executor, off the calling thread, using the application context so the
                        // task does not hold the fragment's context.
                        executor.execute(new CallActionTask(29, applicationContext, rooms));
                        // Only after a successful load is the unread count fetched; mode 13
                        // applies it to the nav badge.
                        FeedApi.fetchAsync(new RequestCallback(this.fragment, 13));
                    }
                }
                return KotlinUnit.INSTANCE;
            case 5:
                // The path is the invite id plus "/accept", e.g. id 42 gives "42/accept"; mode 12
                // reloads rooms on success.
                RoomApi.runAsync(((RoomInvite) obj).id + "/accept", new RequestCallback(this.fragment, 12));
                return KotlinUnit.INSTANCE;
            case 6:
                // Same shape as accept with "/decline"; mode 14 handles the result.
                RoomApi.runAsync(((RoomInvite) obj).id + "/decline", new RequestCallback(this.fragment, 14));
                return KotlinUnit.INSTANCE;
            case 7:
                // Call-history row tap starts a call to that record's caller.
                this.fragment.startCallWithMember(((CallRecord) obj).caller);
                return KotlinUnit.INSTANCE;
            case 8:
                CallerInfo profiles = ((CallRecord) obj).caller;
                String handle = profiles.handle;
                // A blank handle is treated like no handle at all.
                if (handle == null || Strings.isBlank(handle)) {
                    handle = null;
                }
                ArrayList arrayList = new ArrayList();
                // Without a handle the sheet is shown with only the caller's name and no actions.
                if (handle != null) {
                    // ProfileRefreshTask variants 0 and 1 back the "Message" and "View profile"
                    // entries for the same handle.
                    arrayList.add(new ActionSheetItem(R.drawable.ic_nav_chat, "Message", false, new ProfileRefreshTask(this.fragment, handle, 0)));
                    arrayList.add(new ActionSheetItem(R.drawable.ic_nav_profile, "View profile", false, new ProfileRefreshTask(this.fragment, handle, 1)));
                }
                BottomSheets.show(this.fragment.requireActivity(), arrayList, profiles.displayName());
                return KotlinUnit.INSTANCE;
            case 9:
                List list3 = (List) obj;
                // callsLoading is cleared first; the list is applied only if the calls segment is
                // still selected.
                this.fragment.callsLoading = false;
                if (this.fragment.binding != null && Intrinsics.areEqual(this.fragment.selectedSegment, "calls")) {
                    ProfileViews callsViews = this.fragment.binding;
                    callsViews.refreshLayout.setRefreshing(false);
                    // null means the request failed; an empty list is a success with no calls and
                    // shows the overlay instead.
                    if (list3 == null) {
                        Toast.makeText(this.fragment.requireContext(), "Couldn't load calls — check your connection.", Toast.LENGTH_SHORT).show();
                    } else {
                        multiTypeListAdapter = this.fragment.callsAdapter;
                        if (multiTypeListAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("callsAdapter");
                        }
                        // The adapter's list is replaced in place, which requires its items to be
                        // an ArrayList.
                        ArrayList callEntries = (ArrayList) multiTypeListAdapter.items;
                        callEntries.clear();
                        callEntries.addAll(list3);
                        multiTypeListAdapter.notifyDataSetChanged();
                        ProfileViews profileViews6 = this.fragment.binding;
                        profileViews6.actionRow.setVisibility(View.GONE);
                        profileViews6 = this.fragment.binding;
                        // Calls layout hides the action row and shows a hint subtitle, the reverse
                        // of mode 4.
                        profileViews6.subtitleText.setVisibility(View.VISIBLE);
                        profileViews6 = this.fragment.binding;
                        profileViews6.subtitleText.setText("No calls yet — tap the call button above to ring someone by @handle.");
                        ProfileViews profileViews7 = this.fragment.binding;
                        profileViews7.overlayLayout.setVisibility(list3.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }
                return KotlinUnit.INSTANCE;
            case 10:
                String memberHandle = ((CallPickEntry) obj).key;
                String photoUrl = ((CallPickEntry) obj).photoUrl;
                // Picked member for a call; a blank key is treated as missing.
                if (memberHandle == null || Strings.isBlank(memberHandle)) {
                    memberHandle = null;
                }
                if (memberHandle == null) {
                    BiometricLoginHelper.showToast(this.fragment.requireContext(), "That member no longer has a handle.");
                } else {
                    Context requireContext2 = this.fragment.requireContext();
                    // PhoneCall is initialized with this context before its in-call state is
                    // queried.
                    PhoneCall.initContext(requireContext2);
                    if (PhoneCall.isInCall()) {
                        // While a call is already active, the call screen is opened without a
                        // handle instead of dialing.
                        requireContext2.startActivity(IntentFactory.callIntent(requireContext2, false, null, null, 28));
                    } else {
                        // Otherwise the call screen opens for this handle with "dial" set and the
                        // member's photo URL passed along.
                        requireContext2.startActivity(IntentFactory.callIntent(requireContext2, false, null, memberHandle, 20).putExtra("dial", true).putExtra("photo", photoUrl));
                    }
                }
                return KotlinUnit.INSTANCE;
            case 11:
                // Chat-start result from mode 2. A chat opens only when success is set and
                // conversationId is non-null; every other case, including success without an id,
                // falls through to the error toast.
                ChatStartResult chatStartResult = (ChatStartResult) obj;
                if (this.fragment.binding != null) {
                    if (chatStartResult.success) {
                        Long conversationId = chatStartResult.conversationId;
                        if (conversationId != null) {
                            Context chatContext = this.fragment.requireContext();
                            Intent chatIntent = new Intent(chatContext, ChatThreadActivity.class);
                            chatIntent.putExtra("conversation_id", conversationId.longValue());
                            this.fragment.startActivity(chatIntent);
                            return KotlinUnit.INSTANCE;
                        }
                    }
                    Context requireContext3 = this.fragment.requireContext();
                    Object startError = chatStartResult.error;
                    if (startError == null) {
                        startError = "Couldn't start that chat.";
                    }
                    Toast.makeText(requireContext3, (CharSequence) startError, Toast.LENGTH_SHORT).show();
                }
                return KotlinUnit.INSTANCE;
            case 12:
                // Invite-accept result from mode 5: reloads rooms on success, otherwise shows the
                // error or a fallback.
                ChatStartResult sendMediaResponse = (ChatStartResult) obj;
                if (this.fragment.binding != null) {
                    if (sendMediaResponse.success) {
                        this.fragment.loadRooms();
                    } else {
                        Context requireContext4 = this.fragment.requireContext();
                        Object acceptError = sendMediaResponse.error;
                        if (acceptError == null) {
                            acceptError = "Couldn't accept that invite.";
                        }
                        Toast.makeText(requireContext4, (CharSequence) acceptError, Toast.LENGTH_SHORT).show();
                    }
                }
                return KotlinUnit.INSTANCE;
            case 13:
                // Unread count from mode 4's feed fetch; a null count leaves the badge as it is.
                Integer unreadCount = (Integer) obj;
                ProfileViews profileViews8 = this.fragment.binding;
                if (profileViews8 != null && unreadCount != null) {
                    profileViews8.toolbarBinding.navView.setUnreadBadge(unreadCount);
                }
                return KotlinUnit.INSTANCE;
            case 14:
                // Invite-decline result from mode 6, handled like mode 12 but with its own
                // fallback text.
                ChatStartResult sendMediaResponse2 = (ChatStartResult) obj;
                if (this.fragment.binding == null) {
                    return KotlinUnit.INSTANCE;
                }
                if (sendMediaResponse2.success) {
                    this.fragment.loadRooms();
                } else {
                    Context requireContext5 = this.fragment.requireContext();
                    Object declineError = sendMediaResponse2.error;
                    if (declineError == null) {
                        declineError = "Couldn't decline that invite.";
                    }
                    Toast.makeText(requireContext5, (CharSequence) declineError, Toast.LENGTH_SHORT).show();
                }
                return KotlinUnit.INSTANCE;
            case 15:
                // Message-request accept result; obj must be a non-null Boolean, since unboxing
                // null throws. Success reloads the inbox.
                boolean accepted = (Boolean) obj;
                if (this.fragment.binding != null) {
                    if (accepted) {
                        BiometricLoginHelper.showToast(this.fragment.requireContext(), "Accepted — you can both message freely now.");
                        this.fragment.loadInbox();
                    } else {
                        Toast.makeText(this.fragment.requireContext(), "Couldn't accept that. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                }
                return KotlinUnit.INSTANCE;
            case 16:
                // Reloads the inbox without checking the binding.
                this.fragment.loadInbox();
                return KotlinUnit.INSTANCE;
            case 17:
                // Message-request decline result, mirroring mode 15.
                boolean declined = (Boolean) obj;
                if (this.fragment.binding != null) {
                    if (declined) {
                        BiometricLoginHelper.showToast(this.fragment.requireContext(), "Declined. They're blocked and hidden from you.");
                        this.fragment.loadInbox();
                    } else {
                        Toast.makeText(this.fragment.requireContext(), "Couldn't decline that. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                }
                return KotlinUnit.INSTANCE;
            case 18:
                Context conversationContext = this.fragment.requireContext();
                Intent conversationIntent = new Intent(conversationContext, ChatThreadActivity.class);
                // Opens the tapped conversation, passing its id as "conversation_id".
                conversationIntent.putExtra("conversation_id", ((ChatConversation) obj).id);
                this.fragment.startActivity(conversationIntent);
                return KotlinUnit.INSTANCE;
            case 19:
                this.fragment.loadInbox();
                return KotlinUnit.INSTANCE;
            case 20:
                // Leave-room result: success reloads rooms, failure shows the error or a fallback.
                ChatStartResult sendMediaResponse3 = (ChatStartResult) obj;
                if (this.fragment.binding != null) {
                    if (sendMediaResponse3.success) {
                        this.fragment.loadRooms();
                    } else {
                        Context requireContext6 = this.fragment.requireContext();
                        Object leaveError = sendMediaResponse3.error;
                        if (leaveError == null) {
                            leaveError = "Couldn't leave that room.";
                        }
                        Toast.makeText(requireContext6, (CharSequence) leaveError, Toast.LENGTH_SHORT).show();
                    }
                }
                return KotlinUnit.INSTANCE;
            case 21:
                // Delete result: unlike the room actions, success reloads the inbox rather than
                // rooms.
                ChatStartResult chatStartResult2 = (ChatStartResult) obj;
                if (this.fragment.binding != null) {
                    if (chatStartResult2.success) {
                        this.fragment.loadInbox();
                    } else {
                        Context requireContext7 = this.fragment.requireContext();
                        Object deleteError = chatStartResult2.error;
                        if (deleteError == null) {
                            deleteError = "Couldn't delete.";
                        }
                        Toast.makeText(requireContext7, (CharSequence) deleteError, Toast.LENGTH_SHORT).show();
                    }
                }
                return KotlinUnit.INSTANCE;
            case 22:
                // Report result: success and failure both go through the same toast helper,
                // differing only in the text.
                ChatStartResult chatStartResult3 = (ChatStartResult) obj;
                if (this.fragment.binding != null) {
                    Context reportContext = this.fragment.requireContext();
                    String reportMessage;
                    if (chatStartResult3.success) {
                        reportMessage = "Report submitted — our team will review it.";
                    } else {
                        reportMessage = chatStartResult3.error;
                        if (reportMessage == null) {
                            reportMessage = "Couldn't submit report.";
                        }
                    }
                    BiometricLoginHelper.showToast(reportContext, reportMessage);
                }
                return KotlinUnit.INSTANCE;
            case 23:
                // Block result: success confirms with a toast and reloads the inbox so the blocked
                // user's rows refresh.
                ChatStartResult chatStartResult4 = (ChatStartResult) obj;
                if (this.fragment.binding != null) {
                    if (chatStartResult4.success) {
                        BiometricLoginHelper.showToast(this.fragment.requireContext(), "User blocked.");
                        this.fragment.loadInbox();
                    } else {
                        Context requireContext8 = this.fragment.requireContext();
                        Object blockError = chatStartResult4.error;
                        if (blockError == null) {
                            blockError = "Couldn't block.";
                        }
                        Toast.makeText(requireContext8, (CharSequence) blockError, Toast.LENGTH_SHORT).show();
                    }
                }
                return KotlinUnit.INSTANCE;
            case 24:
                MainActivity mainActivity;
                // Tab selection by key. "chat" is the current screen, so it only scrolls the list
                // to the top; other keys go to the hosting MainActivity and do nothing when there
                // is none. Unknown keys are ignored.
                switch ((String) obj) {
                    case "chat":
                        ProfileViews profileViews9 = this.fragment.binding;
                        profileViews9.postList.scrollToPosition(0);
                        break;
                    case "foryou":
                        mainActivity = this.fragment.getMainActivity();
                        if (mainActivity != null) {
                            mainActivity.showFeed();
                            break;
                        }
                        break;
                    case "meetup":
                        mainActivity = this.fragment.getMainActivity();
                        if (mainActivity != null) {
                            mainActivity.showBrowseScreen(false);
                            break;
                        }
                        break;
                    case "sella":
                        mainActivity = this.fragment.getMainActivity();
                        if (mainActivity != null) {
                            mainActivity.showSella();
                            break;
                        }
                        break;
                    case "tv":
                        mainActivity = this.fragment.getMainActivity();
                        if (mainActivity != null) {
                            mainActivity.showTv();
                            break;
                        }
                        break;
                    case "updates":
                        // loadingCalls holds whether the viewer has a handle (mode 0). Without
                        // one, "updates" opens TvHandleStartActivity instead of the updates
                        // screen.
                        if (!this.fragment.loadingCalls) {
                            Context requireContext9 = this.fragment.requireContext();
                            this.fragment.startActivity(new Intent(requireContext9, TvHandleStartActivity.class));
                            break;
                        }
                        mainActivity = this.fragment.getMainActivity();
                        if (mainActivity != null) {
                            mainActivity.showUpdates();
                            break;
                        }
                        break;
                    default:
                        break;
                }
                return KotlinUnit.INSTANCE;
            case 25:
                // Bell badge: hidden at 0 or below, otherwise the count is shown and capped in
                // text, e.g. 7 shows "7" and 12 shows "9+".
                Integer badgeCount = (Integer) obj;
                if (this.fragment.binding != null && badgeCount != null) {
                    ((TextView) this.fragment.binding.bindingExtra.topbarBellBadge).setVisibility(badgeCount.intValue() > 0 ? View.VISIBLE : View.GONE);
                    ((TextView) this.fragment.binding.bindingExtra.topbarBellBadge).setText(badgeCount.intValue() > 9 ? "9+" : badgeCount.toString());
                }
                return KotlinUnit.INSTANCE;
            case 26:
                List list5 = (List) obj;
                // Quiet calls refresh: unlike mode 9 it touches no spinner, flag or toast, and it
                // ignores a null list.
                if (this.fragment.binding == null || list5 == null || !Intrinsics.areEqual(this.fragment.selectedSegment, "calls")) {
                    return KotlinUnit.INSTANCE;
                }
                multiTypeListAdapter = this.fragment.callsAdapter;
                if (multiTypeListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("callsAdapter");
                }
                ArrayList refreshedEntries = (ArrayList) multiTypeListAdapter.items;
                refreshedEntries.clear();
                refreshedEntries.addAll(list5);
                multiTypeListAdapter.notifyDataSetChanged();
                ProfileViews profileViews10 = this.fragment.binding;
                profileViews10.overlayLayout.setVisibility(list5.isEmpty() ? View.VISIBLE : View.GONE);
                return KotlinUnit.INSTANCE;
            case 27:
                RoomsResult roomsLoaded2 = (RoomsResult) obj;
                // Quiet rooms refresh: failures are dropped silently and roomsLoading is left as
                // it is.
                if (this.fragment.binding == null || !roomsLoaded2.success) {
                    return KotlinUnit.INSTANCE;
                }
                conversationAdapter = this.fragment.roomsAdapter;
                if (conversationAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("roomsAdapter");
                }
                conversationAdapter.setRoomsAndInvites(roomsLoaded2.invites, roomsLoaded2.rooms);
                ProfileViews profileViews11 = this.fragment.binding;
                View overlayLayout2 = profileViews11.overlayLayout;
                conversationAdapter = this.fragment.roomsAdapter;
                if (conversationAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("roomsAdapter");
                }
                overlayLayout2.setVisibility(conversationAdapter.items.isEmpty() ? View.VISIBLE : View.GONE);
                return KotlinUnit.INSTANCE;
            case 28:
                InboxResponse inboxResponse = (InboxResponse) obj;
                // Inbox result; a null or not-ok response changes nothing.
                if (this.fragment.binding == null || inboxResponse == null || !inboxResponse.ok) {
                    return KotlinUnit.INSTANCE;
                }
                chatListAdapter = this.fragment.chatAdapter;
                if (chatListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                }
                chatListAdapter.setItems(inboxResponse.conversations, inboxResponse.suggestions);
                ProfileViews profileViews12 = this.fragment.binding;
                View overlayLayout3 = profileViews12.overlayLayout;
                chatListAdapter = this.fragment.chatAdapter;
                if (chatListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                }
                // The empty overlay follows the adapter's own check after the new conversations
                // and suggestions are set.
                overlayLayout3.setVisibility(chatListAdapter.hasNoMessages() ? View.VISIBLE : View.GONE);
                profileViews12 = this.fragment.binding;
                if (profileViews12 == null) {
                    return KotlinUnit.INSTANCE;
                }
                View bottomRow = profileViews12.bottomRow;
                TextView errorText2 = profileViews12.errorText;
                List names = inboxResponse.missing;
                String handleText = inboxResponse.unlocks;
                // The profile nudge stays hidden once "profile_dismissed" is true in the private
                // "chat_nudge" preferences.
                boolean nudgeDismissed = this.fragment.requireContext().getSharedPreferences("chat_nudge", 0).getBoolean("profile_dismissed", false);
                if (names.isEmpty() || nudgeDismissed) {
                    bottomRow.setVisibility(View.GONE);
                } else {
                    String addText;
                    // One missing name is shown alone; more are joined with commas and " and "
                    // before the last, e.g. ["a","b","c"] gives "Add a, b and c".
                    if (names.size() == 1) {
                        addText = (String) names.get(0);
                    } else {
                        addText = ListUtils.joinToString((Iterable) ListUtils.dropLast(names), ", ", null, null, null, 62) + " and " + ListUtils.last(names);
                    }
                    profileViews12.footnoteText.setText("Add " + addText);
                    // The "to ..." line shows only when unlocks is non-blank and is hidden
                    // otherwise.
                    errorText2.setText(!Strings.isBlank(handleText) ? "to ".concat(handleText) : "");
                    errorText2.setVisibility(!Strings.isBlank(handleText) ? View.VISIBLE : View.GONE);
                    bottomRow.setVisibility(View.VISIBLE);
                    // Click listeners are attached each time the nudge is shown, replacing any
                    // earlier ones.
                    profileViews12.hintText.setOnClickListener(new ChatNavigationClickListener(this.fragment, 15));
                    profileViews12.closeButton.setOnClickListener(new ClickHandler3(6, this.fragment, profileViews12));
                }
                return KotlinUnit.INSTANCE;
            default:
                // Typing state keyed by conversation id, each value a Pair2 of (typing, recording)
                // Booleans.
                Map map = (Map) obj;
                if (this.fragment.binding == null || map == null) {
                    return KotlinUnit.INSTANCE;
                }
                chatListAdapter = this.fragment.chatAdapter;
                if (chatListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                }
                int index = 0;
                ArrayList rows = chatListAdapter.rows;
                for (Object row : rows) {
                    int nextIndex = index + 1;
                    // Guards against the index wrapping negative on an extremely long list.
                    if (index < 0) {
                        throw new ArithmeticException("Index overflow has happened.");
                    }
                    ChatItemBase chatItemBase = (ChatItemBase) row;
                    if (chatItemBase instanceof ConversationKey) {
                        ChatConversation conversation = ((ConversationKey) chatItemBase).conversation;
                        Pair2 activity = (Pair2) map.get(Long.valueOf(conversation.id));
                        // A conversation missing from the map is treated as neither typing nor
                        // recording, which clears stale indicators.
                        if (activity == null) {
                            Boolean inactive = Boolean.valueOf(false);
                            activity = new Pair2(inactive, inactive);
                        }
                        boolean typing = (Boolean) activity.first;
                        boolean recording = (Boolean) activity.second;
                        // A row is rebuilt and its change notified only when either flag differs,
                        // leaving unchanged rows alone.
                        if (!(conversation.typing == typing && conversation.recording == recording)) {
                            conversation = new ChatConversation(conversation.id, conversation.otherHandle, conversation.otherName, conversation.otherPhotoThumbUrl, conversation.otherPhotoPos, conversation.lastBody, conversation.lastSenderId, conversation.lastMediaType, conversation.unread, conversation.lastMessageAt, conversation.pinned, conversation.muted, typing, recording, conversation.isRequest, conversation.awaitingAccept);
                            // set on an existing index is not a structural change, so it does not
                            // disturb the loop's iteration over rows.
                            rows.set(index, new ConversationKey(conversation));
                            chatListAdapter.notifyItemChanged(index);
                        }
                    }
                    index = nextIndex;
                }
                return KotlinUnit.INSTANCE;
        }
    }
}
