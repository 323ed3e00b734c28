/*
 * Turns each tap in the chat thread screen into an action on the owning ChatThreadActivity, with
 * the constructor's action code picking the branch in onClick. Codes 0 to 8 map to fixed actions:
 * menu, close, the overflow sheet, a call, a video note, details, forwarding, action mode and the
 * attachment sheet. Every other code, negative ones included, falls to the default branch, which
 * toggles the sticker panel against the soft keyboard. The listener holds no state beyond the
 * activity and code. All screen state (selection, adapter, binding, flags) is read from the
 * activity at click time.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.call.CallActivity;
import com.dranotix.dranotix.chat.ChatThreadActivity;
import com.dranotix.dranotix.chat.VideoNoteActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public final class ChatMenuClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; one listener instance always runs the same branch.
     */
    public final int action;
    /**
     * Every branch reads and changes this activity's fields, so the listener must not outlive it.
     */
    public final ChatThreadActivity activity;

    public ChatMenuClickListener(ChatThreadActivity chatThreadActivity, int i) {
        this.action = i;
        this.activity = chatThreadActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ChatThreadActivity chatThreadActivity = this.activity;
        switch (i) {
            case 0:
                SimpleDateFormat simpleDateFormat = ChatThreadActivity.TIME_FORMAT;
                chatThreadActivity.showMenu();
                return;
            case 1:
                SimpleDateFormat simpleDateFormat2 = ChatThreadActivity.TIME_FORMAT;
                chatThreadActivity.finish();
                return;
            case 2:
                SimpleDateFormat simpleDateFormat3 = ChatThreadActivity.TIME_FORMAT;
                // The overflow sheet items hand their own follow-up codes 13 to 17 to
                // ChatThreadAction2, separate from this listener's codes.
                ActionSheetItem actionSheetItem = new ActionSheetItem(R.drawable.ic_flag, "Report", false, new ChatThreadAction2(chatThreadActivity, 13));
                boolean z = chatThreadActivity.muted;
                // Icon and label come from the muted flag at the moment of the tap, so the sheet
                // shows the opposite of the current state; a sheet left open does not refresh if
                // the flag changes.
                ActionSheetItem actionSheetItem2 = new ActionSheetItem(z ? R.drawable.ic_bell : R.drawable.ic_bell_off, z ? "Unmute" : "Mute", false, new ChatThreadAction2(chatThreadActivity, 14));
                String blockedToggleLabel = chatThreadActivity.blocked ? "Unblock" : "Block";
                // Delete is the only item built with true as its third argument; the items appear
                // in the order they are listed here.
                BottomSheets.show(chatThreadActivity, ListUtils.asList(actionSheetItem, actionSheetItem2, new ActionSheetItem(R.drawable.ic_pe_shield, blockedToggleLabel, false, new ChatThreadAction2(chatThreadActivity, 15)), new ActionSheetItem(R.drawable.ic_archive, "Archive", false, new ChatThreadAction2(chatThreadActivity, 16)), new ActionSheetItem(R.drawable.ic_pe_trash, "Delete", true, new ChatThreadAction2(chatThreadActivity, 17))), null);
                return;
            case 3:
                // With no selection, or a selection without a phone number, the tap does nothing.
                MessageSelection messageSelection = chatThreadActivity.selection;
                if (messageSelection != null) {
                    String str = messageSelection.phone;
                    if (str != null) {
                        int i2 = CallActivity.DEFAULT_STATE;
                        String str2 = messageSelection.photoUrl;
                        CallState callState = PhoneCall.state;
                        PhoneCall.initContext(chatThreadActivity);
                        // PhoneCall is given this activity as context before isInCall is asked;
                        // when a call is already running, code 28 with no number is used instead
                        // of placing a second call.
                        if (PhoneCall.isInCall()) {
                            chatThreadActivity.startActivity(IntentFactory.createIntent(chatThreadActivity, false, null, null, 28));
                            return;
                        }
                        // A new call passes the number and code 20 and adds the dial flag and the
                        // photo URL, which may be null, as extras.
                        chatThreadActivity.startActivity(IntentFactory.createIntent(chatThreadActivity, false, null, str, 20).putExtra("dial", true).putExtra("photo", str2));
                        return;
                    }
                    return;
                }
                return;
            case 4:
                // Restricted threads ignore the tap; otherwise VideoNoteActivity starts through
                // the activity's launcher, so its result returns to whatever callback that
                // launcher was registered with.
                if (!chatThreadActivity.restricted) {
                    chatThreadActivity.launcher.launch(new Intent(chatThreadActivity, VideoNoteActivity.class));
                    return;
                }
                return;
            case 5:
                SimpleDateFormat simpleDateFormat4 = ChatThreadActivity.TIME_FORMAT;
                chatThreadActivity.openDetails();
                return;
            case 6:
                MessageAdapter messageAdapter = chatThreadActivity.adapter;
                if (messageAdapter != null) {
                    // Walks the visible messages and keeps those whose id is in the adapter's
                    // selectedIds, so the forwarded list follows on-screen order, not selection
                    // order.
                    ArrayList currentMessages = messageAdapter.getVisibleMessages();
                    ArrayList arrayList = new ArrayList();
                    for (Object next : currentMessages) {
                        if (messageAdapter.selectedIds.contains(((ChatMessage) next).id)) {
                            arrayList.add(next);
                        }
                    }
                    // An empty selection gets a toast and no dialog.
                    if (arrayList.isEmpty()) {
                        BiometricLoginHelper.showToast(chatThreadActivity, "Pick at least one message to forward.");
                        return;
                    }
                    // One message gets the fixed title; for more, the title is built by
                    // TextUtil.join from the count and the two text pieces.
                    String str3 = arrayList.size() == 1 ? "Forward to" : TextUtil.join(arrayList.size(), "Forward ", " messages to");
                    // The filtered list goes to UiCallback with code 0, which runs only if the
                    // user confirms the dialog.
                    DialogUtils.showConfirmDialog(chatThreadActivity, str3, "Forward", true, new UiCallback(0, chatThreadActivity, arrayList));
                    return;
                }
                // An adapter that is still null means the activity was not set up yet, and the
                // Kotlin uninitialized-property exception is thrown.
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            case 7:
                // A non-null actionMode means selection mode is on, so the same button switches it
                // on and off.
                if (chatThreadActivity.actionMode != null) {
                    chatThreadActivity.exitActionMode();
                    return;
                } else {
                    chatThreadActivity.enterActionMode();
                    return;
                }
            case 8:
                SimpleDateFormat simpleDateFormat5 = ChatThreadActivity.TIME_FORMAT;
                String str4 = "Camera";
                // Attachment choices pass ChatThreadAction2 codes 8 to 12, which overlap this
                // listener's numbers but belong to that class.
                BottomSheets.show(chatThreadActivity, ListUtils.asList(new ActionSheetItem(R.drawable.ic_pe_camera, str4, false, new ChatThreadAction2(chatThreadActivity, 8)), new ActionSheetItem(R.drawable.ic_grid_photo, "Photo", false, new ChatThreadAction2(chatThreadActivity, 9)), new ActionSheetItem(R.drawable.ic_video_cam, "Video", false, new ChatThreadAction2(chatThreadActivity, 10)), new ActionSheetItem(R.drawable.ic_mic, "Audio", false, new ChatThreadAction2(chatThreadActivity, 11)), new ActionSheetItem(R.drawable.ic_pe_document, "Document", false, new ChatThreadAction2(chatThreadActivity, 12))), null);
                return;
            default:
                // stickerPanelOpen decides the direction: open hands input back to the keyboard,
                // closed hides the keyboard and shows the panel.
                if (chatThreadActivity.stickerPanelOpen) {
                    chatThreadActivity.hideEmojiPanel();
                    ChatScreenViews chatScreenViews = chatThreadActivity.binding;
                    if (chatScreenViews != null) {
                        // Focus is requested before showSoftInput so the keyboard attaches to the
                        // message field; flag 1 asks for an implicit show.
                        chatScreenViews.messageInput.requestFocus();
                        Object systemService = chatThreadActivity.getSystemService("input_method");
                        InputMethodManager inputMethodManager2 = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
                        if (inputMethodManager2 != null) {
                            ChatScreenViews chatScreenViews2 = chatThreadActivity.binding;
                            if (chatScreenViews2 != null) {
                                inputMethodManager2.showSoftInput(chatScreenViews2.messageInput, 1);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    // The flag is set first, so it already reads open while the keyboard is hidden
                    // and the views are switched.
                    chatThreadActivity.stickerPanelOpen = true;
                    Object systemService2 = chatThreadActivity.getSystemService("input_method");
                    InputMethodManager inputMethodManager3 = systemService2 instanceof InputMethodManager ? (InputMethodManager) systemService2 : null;
                    if (inputMethodManager3 != null) {
                        ChatScreenViews chatScreenViews3 = chatThreadActivity.binding;
                        if (chatScreenViews3 != null) {
                            inputMethodManager3.hideSoftInputFromWindow(chatScreenViews3.messageInput.getWindowToken(), 0);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    ChatScreenViews chatScreenViews4 = chatThreadActivity.binding;
                    if (chatScreenViews4 != null) {
                        // Each binding read is null-checked again and throws the same
                        // uninitialized-property exception if it is missing.
                        chatScreenViews4.overlay.setVisibility(View.VISIBLE);
                        ChatScreenViews chatScreenViews5 = chatThreadActivity.binding;
                        if (chatScreenViews5 != null) {
                            // The delete button now shows a keyboard icon and its description
                            // tells the user it brings the keyboard back.
                            chatScreenViews5.deleteButton.setImageResource(R.drawable.ic_keyboard);
                            ChatScreenViews chatScreenViews6 = chatThreadActivity.binding;
                            if (chatScreenViews6 != null) {
                                chatScreenViews6.deleteButton.setContentDescription("Show keyboard");
                                chatThreadActivity.updateInputAnchor();
                                // The sticker panel may not exist yet; in that case the tab-resume
                                // call is simply skipped.
                                EmojiGifStickerPanel emojiGifStickerPanel = chatThreadActivity.stickerPanel;
                                if (emojiGifStickerPanel != null) {
                                    emojiGifStickerPanel.onStickerTabResumed();
                                    return;
                                }
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
        }
    }
}
