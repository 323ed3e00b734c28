/*
 * Routes clicks on the room chat screen to the activity, choosing the action by mode. Simple modes
 * close the screen, forward to onTitleClicked or onSendClicked, or drop the pending reply. Others
 * build bottom action sheets whose items call back through RoomThreadCallback with a numeric code.
 * The default mode toggles the emoji panel against the soft keyboard, relying on the activity's
 * isEmojiPanelOpen flag and its binding, which must be set before any click arrives.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.chat.RoomThreadActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public final class RoomThreadClickListener implements View.OnClickListener {
    /**
     * 0 finishes, 1 handles the title, 2 opens the room menu, 3 sends, 4 cancels the reply and 5
     * opens the attach menu; any other value toggles the emoji panel.
     */
    public final int mode;
    public final RoomThreadActivity activity;

    public RoomThreadClickListener(RoomThreadActivity roomThreadActivity, int i) {
        this.mode = i;
        this.activity = roomThreadActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        RoomThreadActivity roomThreadActivity = this.activity;
        switch (i) {
            case 0:
                SimpleDateFormat simpleDateFormat = RoomThreadActivity.timeFormat;
                roomThreadActivity.finish();
                return;
            case 1:
                SimpleDateFormat simpleDateFormat2 = RoomThreadActivity.timeFormat;
                roomThreadActivity.onTitleClicked();
                return;
            case 2:
                // Only the roles "owner" and "admin" see the invite item; any other role value
                // gets the menu without it.
                boolean isOwner = Intrinsics.areEqual(roomThreadActivity.myRole, "owner");
                boolean canInvite = true;
                if (!isOwner) {
                    canInvite = Intrinsics.areEqual(roomThreadActivity.myRole, "admin");
                }
                // The list must be mutable because items are appended conditionally; Room info
                // always comes first and Leave Room always last.
                ArrayList items = ListUtils.arrayListOf(new ActionSheetItem[]{new ActionSheetItem(R.drawable.ic_pe_info, "Room info", false, new RoomThreadCallback(roomThreadActivity, 4))});
                if (canInvite) {
                    items.add(new ActionSheetItem(R.drawable.ic_pe_pencil, "Invite people", false, new RoomThreadCallback(roomThreadActivity, 5)));
                }
                boolean muted = roomThreadActivity.muted;
                // Icon and label reflect the current muted state, so the item offers the opposite
                // action; both states use callback code 6.
                items.add(new ActionSheetItem(muted ? R.drawable.ic_bell : R.drawable.ic_bell_off, muted ? "Unmute Room" : "Mute Room", false, new RoomThreadCallback(roomThreadActivity, 6)));
                // Leave Room is the only item built with true as its third argument.
                items.add(new ActionSheetItem(R.drawable.ic_logout, "Leave Room", true, new RoomThreadCallback(roomThreadActivity, 7)));
                BottomSheets.show(roomThreadActivity, items, null);
                return;
            case 3:
                SimpleDateFormat simpleDateFormat3 = RoomThreadActivity.timeFormat;
                roomThreadActivity.onSendClicked();
                return;
            case 4:
                SimpleDateFormat simpleDateFormat4 = RoomThreadActivity.timeFormat;
                // replyTarget is cleared even when replyBar is null; only the hiding is skipped.
                roomThreadActivity.replyTarget = null;
                View view2 = roomThreadActivity.replyBar;
                if (view2 != null) {
                    // GONE frees the preview's space.
                    view2.setVisibility(View.GONE);
                    return;
                }
                return;
            case 5:
                SimpleDateFormat simpleDateFormat5 = RoomThreadActivity.timeFormat;
                // Four attachment choices, Camera, Photo, Video and Document, map to callback
                // codes 10 to 13 in that order.
                BottomSheets.show(roomThreadActivity, ListUtils.listOf(new ActionSheetItem[]{new ActionSheetItem(R.drawable.ic_pe_camera, "Camera", false, new RoomThreadCallback(roomThreadActivity, 10)), new ActionSheetItem(R.drawable.ic_grid_photo, "Photo", false, new RoomThreadCallback(roomThreadActivity, 11)), new ActionSheetItem(R.drawable.ic_video_cam, "Video", false, new RoomThreadCallback(roomThreadActivity, 12)), new ActionSheetItem(R.drawable.ic_pe_document, "Document", false, new RoomThreadCallback(roomThreadActivity, 13))}), null);
                return;
            default:
                // When the panel is open, it is closed and the keyboard comes back; when it is
                // closed, the keyboard is hidden and the panel is shown.
                if (roomThreadActivity.isEmojiPanelOpen) {
                    roomThreadActivity.closeEmojiPanel();
                    ActivityBinding activityBinding = roomThreadActivity.binding;
                    if (activityBinding == null) {
                        Intrinsics.throwUninitialized("binding");
                        throw null;
                    }
                    // Focus goes to the input field first because showSoftInput works on the
                    // focused view; flag 1 requests an implicit show.
                    activityBinding.inputField.requestFocus();
                    Object systemService2 = roomThreadActivity.getSystemService("input_method");
                    InputMethodManager inputMethodManager;
                    if (systemService2 instanceof InputMethodManager) {
                        inputMethodManager = (InputMethodManager) systemService2;
                    } else {
                        inputMethodManager = null;
                    }
                    // Without an InputMethodManager the panel is still closed and focus is still
                    // set; only the keyboard step is skipped.
                    if (inputMethodManager != null) {
                        ActivityBinding activityBinding2 = roomThreadActivity.binding;
                        if (activityBinding2 != null) {
                            inputMethodManager.showSoftInput(activityBinding2.inputField, 1);
                            return;
                        } else {
                            Intrinsics.throwUninitialized("binding");
                            throw null;
                        }
                    }
                    return;
                }
                // The flag flips first, so the next click on this button takes the close path
                // above.
                roomThreadActivity.isEmojiPanelOpen = true;
                Object systemService3 = roomThreadActivity.getSystemService("input_method");
                InputMethodManager inputMethodManager2;
                if (systemService3 instanceof InputMethodManager) {
                    inputMethodManager2 = (InputMethodManager) systemService3;
                } else {
                    inputMethodManager2 = null;
                }
                if (inputMethodManager2 != null) {
                    ActivityBinding activityBinding3 = roomThreadActivity.binding;
                    if (activityBinding3 != null) {
                        // Uses the input field's window token; flag 0 applies no extra hide
                        // conditions.
                        inputMethodManager2.hideSoftInputFromWindow(activityBinding3.inputField.getWindowToken(), 0);
                    } else {
                        Intrinsics.throwUninitialized("binding");
                        throw null;
                    }
                }
                ActivityBinding activityBinding4 = roomThreadActivity.binding;
                if (activityBinding4 == null) {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                // panelContainer becomes visible and the emoji button turns into a keyboard
                // button, with icon and content description changed together, so the same button
                // reverses the toggle.
                activityBinding4.panelContainer.setVisibility(View.VISIBLE);
                ActivityBinding activityBinding5 = roomThreadActivity.binding;
                if (activityBinding5 == null) {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                activityBinding5.emojiButton.setImageResource(R.drawable.ic_keyboard);
                ActivityBinding activityBinding6 = roomThreadActivity.binding;
                if (activityBinding6 == null) {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                activityBinding6.emojiButton.setContentDescription("Show keyboard");
                // onEmojiPanelOpened runs after the views change; the sticker tab is resumed only
                // when emojiPanel has been created.
                roomThreadActivity.onEmojiPanelOpened();
                EmojiGifStickerPanel emojiGifStickerPanel = roomThreadActivity.emojiPanel;
                if (emojiGifStickerPanel != null) {
                    emojiGifStickerPanel.onStickerTabResumed();
                    return;
                }
                return;
        }
    }
}
