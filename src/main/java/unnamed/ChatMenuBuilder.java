/*
 * Acts as a two-argument function that receives the long-pressed item and its View, and chooses by
 * mode how to cast the item and which menu to build. Each menu entry is an ActionSheetItem with an
 * icon, a label, a flag and an action object. BottomSheets.show then receives the list together
 * with the fragment's activity. Both paths return KotlinUnit.INSTANCE.
 */
package unnamed;

import android.view.View;

import com.dranotix.meetup.R;

import java.util.ArrayList;

/**
 * Shows the action sheet for a long-pressed conversation (mode 0) or room (any other mode).
 */
public final class ChatMenuBuilder implements Function2 {

    public final int mode;
    public final ChatInboxFragment chatScreen;

    public ChatMenuBuilder(ChatInboxFragment chatScreen, int mode) {
        this.mode = mode;
        this.chatScreen = chatScreen;
    }

    @Override
    public final Object invoke(Object conversationObj, Object activityObj) {
        int mode = this.mode;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        // The bell-off icon is shared by both menus for the not-muted state.
        int offIcon = R.drawable.ic_bell_off;

        ChatInboxFragment chatScreen = this.chatScreen;
        if (mode == 0) {
            // Message Action Sheet Builder logic
            ChatConversation conversation = (ChatConversation) conversationObj;
            View activity = (View) activityObj;
            // Calling getClass on a null argument throws NullPointerException before any item is
            // built.
            conversation.getClass();
            activity.getClass();
            ArrayList list = new ArrayList();
            // Request conversations get Accept and Delete and block first and never get Pin, so a
            // request outside the archived filter shows 8 items, while an ordinary conversation
            // shows 7.
            boolean z = conversation.isRequest;
            if (z) {
                ConversationMenuAction acceptAction = new ConversationMenuAction(conversation, chatScreen, 0);
                list.add(new ActionSheetItem(R.drawable.ic_bell, "Accept", false, acceptAction));
                ConversationMenuAction blockAction = new ConversationMenuAction(conversation, chatScreen, 1);
                list.add(new ActionSheetItem(R.drawable.ic_block, "Delete and block", false, blockAction));
            }
            // Codes 0 to 9 each pick a separate action, and ConversationMenuAction is built with
            // two argument orders, so keep each code with its argument order when editing.
            ConversationMenuAction previewAction = new ConversationMenuAction(chatScreen, conversation, 2);
            list.add(new ActionSheetItem(R.drawable.ic_eye_off, "Preview privately", false, previewAction));

            // Pin appears only outside the archived filter and only for non-request conversations,
            // and its label follows the pinned flag.
            if (!Intrinsics.areEqual(chatScreen.inboxFilter, "archived") && !z) {
                String pinLabel = conversation.pinned ? "Unpin" : "Pin";
                ConversationMenuAction pinAction = new ConversationMenuAction(conversation, chatScreen, 3);
                list.add(new ActionSheetItem(R.drawable.ic_pin, pinLabel, false, pinAction));
            }
            ConversationMenuAction reportAction = new ConversationMenuAction(chatScreen, conversation, 4);
            list.add(new ActionSheetItem(R.drawable.ic_flag, "Report", false, reportAction));

            boolean muted = conversation.muted;
            // A muted conversation shows the bell icon with Unmute; an unmuted one shows bell-off
            // with Mute.
            int muteIcon = muted ? R.drawable.ic_bell : offIcon;
            String muteLabel = muted ? "Unmute" : "Mute";
            ConversationMenuAction muteAction = new ConversationMenuAction(conversation, chatScreen, 5);
            list.add(new ActionSheetItem(muteIcon, muteLabel, false, muteAction));
            ConversationMenuAction blockAction = new ConversationMenuAction(chatScreen, conversation, 6);
            // The third argument is true only for Block, Delete and Leave Room.
            list.add(new ActionSheetItem(R.drawable.ic_block, "Block", true, blockAction));
            // The archived filter swaps Archive (code 8) for Unarchive (code 7), so exactly one of
            // the two is always added.
            if (Intrinsics.areEqual(chatScreen.inboxFilter, "archived")) {
                ConversationMenuAction unarchiveAction = new ConversationMenuAction(conversation, chatScreen, 7);
                list.add(new ActionSheetItem(R.drawable.ic_archive, "Unarchive", false, unarchiveAction));
            } else {
                ConversationMenuAction archiveAction = new ConversationMenuAction(conversation, chatScreen, 8);
                list.add(new ActionSheetItem(R.drawable.ic_archive, "Archive", false, archiveAction));
            }
            ConversationMenuAction deleteAction = new ConversationMenuAction(chatScreen, conversation, 9);
            list.add(new ActionSheetItem(R.drawable.ic_trash, "Delete", true, deleteAction));
            BottomSheets.show(chatScreen.getActivity(), list, null);
            return unit;
        }
        // Room Action Sheet Builder logic
        RoomRow room = (RoomRow) conversationObj;
        View activity = (View) activityObj;
        room.getClass();
        activity.getClass();
        BaseActivity baseAct = chatScreen.getActivity();
        boolean muted = room.muted;
        ActionSheetItem[] items = new ActionSheetItem[2];
        // Both items use LeaveRoomAction: the mute item passes (room, chatScreen) and the leave
        // item passes (chatScreen, room), so only the argument order separates them.
        items[0] = new ActionSheetItem(muted ? R.drawable.ic_bell : offIcon, muted ? "Unmute Room" : "Mute Room", false, new LeaveRoomAction(room, chatScreen));
        items[1] = new ActionSheetItem(R.drawable.ic_logout, "Leave Room", true, new LeaveRoomAction(chatScreen, room));
        BottomSheets.show(baseAct, ListUtils.asList(items), null);
        return unit;
    }
}
